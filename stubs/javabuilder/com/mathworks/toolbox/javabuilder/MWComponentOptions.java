// Stand-in for the MATLAB Runtime's javabuilder.jar: runs deployed MATLAB code in GNU Octave.
package com.mathworks.toolbox.javabuilder;

public class MWComponentOptions
{
    private MWCtfSource fCtfSource;
    private MWCtfExtractLocation fExtractLocation;

    public MWComponentOptions(Object[] options)
    {
        for (Object o : options) {
            if (o instanceof MWCtfSource) {
                fCtfSource = (MWCtfSource) o;
            } else if (o instanceof MWCtfExtractLocation) {
                fExtractLocation = (MWCtfExtractLocation) o;
            }
        }
    }

    public MWComponentOptions(MWComponentOptions other)
    {
        fCtfSource = other.fCtfSource;
        fExtractLocation = other.fExtractLocation;
    }

    public MWCtfSource getCtfSource()
    {
        return fCtfSource;
    }

    public void setCtfSource(MWCtfSource source)
    {
        fCtfSource = source;
    }

    public MWCtfExtractLocation getExtractLocation()
    {
        return fExtractLocation == null ? MWCtfExtractLocation.EXTRACT_TO_CACHE : fExtractLocation;
    }
}
