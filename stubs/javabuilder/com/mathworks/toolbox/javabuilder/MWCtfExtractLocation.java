// Stand-in for the MATLAB Runtime's javabuilder.jar: runs deployed MATLAB code in GNU Octave.
package com.mathworks.toolbox.javabuilder;

public class MWCtfExtractLocation
{
    /** A folder under java.io.tmpdir named after the runtime version and the component id. */
    public static final MWCtfExtractLocation EXTRACT_TO_CACHE = new MWCtfExtractLocation(null);

    private final String fPath;

    public MWCtfExtractLocation(String path)
    {
        fPath = path;
    }

    public String getPath()
    {
        return fPath;
    }
}
