package process;

import com.mathworks.toolbox.javabuilder.Disposable;
import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfDirectorySource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWComponentInstance;
import com.mathworks.toolbox.javabuilder.internal.MWFunctionSignature;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The <code>waveletf</code> class wraps MATLAB functions in the <code>process</code>
 * component, providing access to each of the compiled functions.
 */
public class waveletf extends MWComponentInstance<waveletf>
{ 

    /**
     * Tracks all instances of this class so that disposeAllInstances can
     * dispose of them.
     */
    private static final Set<Disposable> sInstances = new HashSet<Disposable>();

    /**
     * Component's Function signature for the specified function(s).
     */
    private static final MWFunctionSignature sProcessSignature =
        new MWFunctionSignature(/* max outputs = */ 0,
                                /* has varargout = */ false,
                                /* function name = */ "process",
                                /* max inputs = */ 2,
                                /* has varargin = */ false);
    


    /**
     * Internal constructor to construct an instance of the
     * <code>waveletf</code> class using the specified MATLAB
     * Compiler Runtime instance. 
     *
     * @param mcr instance of MCR constructed by MWMCR factory.
     * 
     *
     * @throws MWException if an error occurs during
     * construction
     */
    private waveletf(MWMCR mcr) throws MWException
    {
        // The instance is registered only after the superclass constructor returns. If that
        // constructor throws, nothing is added to the set.
        super(mcr);
        // add this to sInstances
        synchronized(waveletf.class) {
            // The class lock guards sInstances here, in dispose and in disposeAllInstances.
            sInstances.add(this);
        }
    }
    
    /**
     * Constructs a new instance of the <code>waveletf</code> class.
     * 
     * @throws MWException if an error occurs during construction.
     */
    public waveletf() throws MWException
    {
        // Each instance built this way gets its own MWMCR from the factory, using the default
        // options.
        this(ProcessMCRFactory.newInstance());
    }

    /**
     * Builds options that extract the CTF archive to, and read it from, the given path.
     */
    private static MWComponentOptions getPathToComponentOptions(String path)
    {
        // The same directory is used both as the extraction target and as the source the archive
        // is read from.
        return new MWComponentOptions(
            new Object[] {
                new MWCtfExtractLocation(path),
                new MWCtfDirectorySource(path)
        });
    }
    
    /**
     * Constructs a new instance of the <code>waveletf</code> class.
     * Use this constructor to override the location in which the CTF archive
     * is extracted.
     * 
     * @param pathToComponent directory in which the CTF archive is extracted
     * and from which it is read.
     * 
     * @throws MWException if an error occurs during construction.
     */
    public waveletf(String pathToComponent) throws MWException
    {
        this(ProcessMCRFactory.newInstance(getPathToComponentOptions(pathToComponent)));
    }
    /**
     * Constructs a new instance of the <code>waveletf</code> class.
     * Use this constructor to specify the options passed to the
     * underlying MATLAB Runtime instance.
     * 
     * @param componentOptions options use when creating the
     * underlying MATLAB Runtime instance.
     * 
     * @throws MWException if an error occurs during construction.
     */
    public waveletf(MWComponentOptions componentOptions) throws MWException
    {
        this(ProcessMCRFactory.newInstance(componentOptions));
    }

    /**
     * Frees native resources associated with this object
     */
    @Override
    public void dispose()
    {
        // The removal sits in finally, so the instance leaves the set even when the superclass
        // dispose throws.
        try {
            super.dispose();
        } finally {
            synchronized(waveletf.class) {
                sInstances.remove(this);
            }
        }
    }
     
    /** 
     * Runs the compiled "process" function with the command-line arguments.
     * Errors are printed to standard error.
     * 
     * @param args command-line arguments passed to the MATLAB function
     */
    public static void main(String[] args)
    {
        try {
            MWMCR mcr = ProcessMCRFactory.newInstance();
            // The signature accepts at most two inputs and declares no outputs.
            mcr.runMain(sProcessSignature, args);
            mcr.dispose();
        } catch (Throwable t) {
            // Every Throwable is printed and not rethrown, so main returns normally. In that case,
            // dispose on the runtime is not reached.
            t.printStackTrace();
        }
    }
    
    /**
     * Disposes of the MCRs associated with this class.
     *
     * Once this method is called, it is invalid to call any function in this 
     * class.
     */
    
    public static void disposeAllInstances()
    {
        // dispose of each instance of this class in sInstances and remove them from 
        // sInstances
        synchronized(waveletf.class) {
            for (Disposable d : new HashSet<Disposable>(sInstances)) {
                d.dispose();
            }
            sInstances.clear();
        }
    }
    

    /**
     * Invokes "process" with the given output and input lists.
     */
    public void process(List lhs, List rhs) throws MWException
    {
        // Validates arguments and invokes the compiled MATLAB function.
        fMCR.invoke(lhs, rhs, sProcessSignature);
    }

    /**
     * Invokes "process" with the given output and input arrays.
     */
    public void process(Object[] lhs, Object[] rhs) throws MWException
    {
        // Validates arguments and invokes the compiled MATLAB function.
        fMCR.invoke(Arrays.asList(lhs), Arrays.asList(rhs), sProcessSignature);
    }

    /**
     * Accepts Object inputs for "process"; the function has no outputs.
     */
    public Object[] process(Object... args) throws MWException
    {
        // The signature declares zero outputs, so the returned array is always empty.
        Object[] returnArray = new Object[0];
        // Inputs are adapted to the signature, which allows at most two arguments and no varargin.
        fMCR.invoke(Arrays.asList(returnArray),
                    MWMCR.getRhsCompat(args, sProcessSignature),
                    sProcessSignature);
        return returnArray;
    }

}
