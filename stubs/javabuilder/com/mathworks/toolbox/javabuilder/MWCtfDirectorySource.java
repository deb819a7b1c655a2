// Stand-in for the MATLAB Runtime's javabuilder.jar: runs deployed MATLAB code in GNU Octave.
package com.mathworks.toolbox.javabuilder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

public class MWCtfDirectorySource extends MWCtfSource
{
    private final String fDirectory;

    public MWCtfDirectorySource(String directory)
    {
        fDirectory = directory;
    }

    @Override
    public InputStream open(String archiveName) throws FileNotFoundException
    {
        return new FileInputStream(new File(fDirectory, archiveName));
    }
}
