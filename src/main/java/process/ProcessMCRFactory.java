package process;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfClassLoaderSource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

/**
 * ProcessMCRFactory provides static methods to construct an instance of
 * MWMCR referring to the "process" component wrapping deployed MATLAB
 * functions.
 * 
 * Use the static method newInstance() or newInstance(MWComponentOptions)
 * to create a instance of MWMCR.
 */
public class ProcessMCRFactory
{
    /** Component's uuid */
    private static final String sComponentId = "process_382612825DA5F3ACD4EA109AEC6943D3";
    
    /** Component name */
    private static final String sComponentName = "process";
    
    /**
     * MCR options use for all instances of MWMCR constructed from this
     * factory.
     */
    private static final MWComponentOptions sDefaultComponentOptions =
        new MWComponentOptions(
            new Object[] {
                MWCtfExtractLocation.EXTRACT_TO_CACHE,
                new MWCtfClassLoaderSource( ProcessMCRFactory.class )
        });
    
    /**
     * Cannot instantiate ProcessMCRFactory
     */
    private ProcessMCRFactory() { }

    /**
     * Create a new MWMCR instance using the specified <code>options</code>.
     * 
     * @param options properties controlling construction of MCR
     * instance
     * 
     * @return initialized instance of MCR
     * 
     * @throws MWException if an error occurs during MCR construction.
     */
    public static MWMCR newInstance(MWComponentOptions options) throws MWException
    {
        // The options argument must not be null, since it is read before anything else. When it
        // names no CTF source, the class-loader source from the defaults is filled in.
        if (null == options.getCtfSource()) {
            // The setter below acts on this new object rather than on the caller's argument.
            options = new MWComponentOptions(options);
            options.setCtfSource(sDefaultComponentOptions.getCtfSource());
        }
        
        return MWMCR.newInstance(
            options,
            ProcessMCRFactory.class, 
            sComponentName,
            sComponentId,
            new int[] { 8,3,0 }
        );
    }
    
    /**
     * Create a new MWMCR instance with default options.
     * 
     * @return initialized instance of MWMCR
     * 
     * @throws MWException if an error occurs during MWMCR construction
     */
    public static MWMCR newInstance() throws MWException {
        // The default options already carry a CTF source, so the copying branch above is skipped.
        return newInstance(sDefaultComponentOptions);
    }
}
