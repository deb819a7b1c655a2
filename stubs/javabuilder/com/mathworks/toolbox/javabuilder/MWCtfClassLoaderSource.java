// Stand-in for the MATLAB Runtime's javabuilder.jar: runs deployed MATLAB code in GNU Octave.
package com.mathworks.toolbox.javabuilder;

import java.io.FileNotFoundException;
import java.io.InputStream;

public class MWCtfClassLoaderSource extends MWCtfSource
{
    private final Class<?> fClass;

    public MWCtfClassLoaderSource(Class<?> cls)
    {
        fClass = cls;
    }

    @Override
    public InputStream open(String archiveName) throws FileNotFoundException
    {
        InputStream in = fClass.getResourceAsStream(archiveName);
        if (in == null) {
            throw new FileNotFoundException(archiveName + " not found beside " + fClass.getName());
        }
        return in;
    }
}
