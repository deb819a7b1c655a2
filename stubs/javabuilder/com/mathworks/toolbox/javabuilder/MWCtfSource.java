// Stand-in for the MATLAB Runtime's javabuilder.jar: runs deployed MATLAB code in GNU Octave.
package com.mathworks.toolbox.javabuilder;

import java.io.IOException;
import java.io.InputStream;

public abstract class MWCtfSource
{
    public abstract InputStream open(String archiveName) throws IOException;
}
