// Stand-in for the MATLAB Runtime's javabuilder.jar: runs deployed MATLAB code in GNU Octave.
package com.mathworks.toolbox.javabuilder.internal;

import com.mathworks.toolbox.javabuilder.Disposable;
import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWException;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class MWMCR implements Disposable
{
    private final File fDirectory;
    private boolean fDisposed;

    private MWMCR(File directory)
    {
        fDirectory = directory;
    }

    /** Unzips <componentName>.ctf from the options' CTF source into the extract location. */
    public static MWMCR newInstance(MWComponentOptions options, Class<?> componentClass,
        String componentName, String componentId, int[] version) throws MWException
    {
        String path = options.getExtractLocation().getPath();
        File dir = path != null ? new File(path) : new File(System.getProperty("java.io.tmpdir"),
            "mcrCache" + version[0] + "." + version[1] + File.separator + componentId);
        String archive = componentName + ".ctf";
        try (ZipInputStream zip = new ZipInputStream(options.getCtfSource().open(archive))) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                File f = new File(dir, e.getName());
                if (!e.isDirectory()) {
                    f.getParentFile().mkdirs();
                    Files.copy(zip, f.toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
            }
        } catch (IOException e) {
            throw new MWException(archive + " cannot be read: " + e);
        }
        return new MWMCR(dir);
    }

    public static List<Object> getRhsCompat(Object[] args, MWFunctionSignature signature)
    {
        return Arrays.asList(args);
    }

    public void runMain(MWFunctionSignature signature, String[] args) throws MWException
    {
        invoke(Arrays.asList(), Arrays.asList(args), signature);
    }

    public synchronized void invoke(List lhs, List rhs, MWFunctionSignature signature) throws MWException
    {
        if (fDisposed) {
            throw new MWException("The MATLAB Runtime instance has been disposed");
        }
        if (lhs.size() > signature.fMaxOutputs && !signature.fHasVarargout) {
            throw new MWException("Too many outputs for " + signature.fName);
        }
        if (rhs.size() > signature.fMaxInputs && !signature.fHasVarargin) {
            throw new MWException("Too many inputs for " + signature.fName);
        }
        StringBuilder call = new StringBuilder("addpath(" + quote(fDirectory.getPath()) + "); "
            + signature.fName + "(");
        for (int i = 0; i < rhs.size(); i++) {
            Object arg = rhs.get(i);
            call.append(i > 0 ? ", " : "").append(arg instanceof String ? quote((String) arg) : String.valueOf(arg));
        }
        try {
            // This stub runs the function in a separate octave-cli process and never fills lhs,
            // unlike the MATLAB Runtime, which runs it in-process and puts the outputs into lhs.
            Process octave = new ProcessBuilder("octave-cli", "--quiet", "--no-history", "--eval",
                call.append(")").toString()).inheritIO().start();
            if (octave.waitFor() != 0) {
                throw new MWException("Error in " + signature.fName);
            }
        } catch (IOException | InterruptedException e) {
            throw new MWException("Cannot run " + signature.fName + " in Octave: " + e);
        }
    }

    private static String quote(String s)
    {
        return "'" + s.replace("'", "''") + "'";
    }

    public synchronized void dispose()
    {
        fDisposed = true;
    }
}
