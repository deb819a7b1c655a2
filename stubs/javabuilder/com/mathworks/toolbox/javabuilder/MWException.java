// Stand-in for the MATLAB Runtime's javabuilder.jar: runs deployed MATLAB code in GNU Octave.
package com.mathworks.toolbox.javabuilder;

public class MWException extends Exception
{
    public MWException(String message)
    {
        super(message);
    }
}
