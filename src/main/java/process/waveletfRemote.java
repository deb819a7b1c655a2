package process;

import com.mathworks.toolbox.javabuilder.pooling.Poolable;

import java.rmi.RemoteException;

/**
 * The <code>waveletfRemote</code> interface wraps MATLAB functions in the <code>process</code>
 * component, providing access to each of the compiled functions.
 * <p>
 * This is the remote interface that should implemented by remote clients.
 * @see waveletf
 */
public interface waveletfRemote extends Poolable
{
    /**
     * Matches the varargs process method of waveletf, whose compiled function declares no outputs.
     */
    public Object[] process(Object ... inputs) throws RemoteException;
    
    
    public void dispose() throws RemoteException;
}
