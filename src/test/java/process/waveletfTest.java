/*
 * Tests the waveletf component end to end. Before each test, a file of 255 noisy sine samples is
 * written to a temporary folder. Each test runs the component on that file and checks that the
 * output is closer to the clean sine than the input was. The component is run in several ways:
 * through main, through the three process call forms, from an archive copied into a folder, and
 * with options that name no archive source. Misuse must raise MWException: too many inputs, an
 * output requested, no archive found, or a call after dispose.
 */
package process;

import static org.junit.Assert.*;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWException;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class waveletfTest
{
    /**
     * Sample count: error() also requires every output file to have exactly this many lines.
     */
    private static final int N = 255;

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private String in;

    @Before
    public void writeNoisySine() throws Exception
    {
        // The fixed seed 1 gives the same noise on each run, so the 0.7 threshold in
        // assertFiltered is repeatable.
        Random random = new Random(1);
        List<String> lines = new ArrayList<String>();
        for (int k = 0; k < N; k++) {
            // The noise has standard deviation 0.3, so each sample adds about 0.09 squared error;
            // over 255 samples the input error is roughly 23.
            lines.add(String.valueOf(clean(k) + 0.3 * random.nextGaussian()));
        }
        in = tmp.newFile("noisy.txt").getPath();
        Files.write(new File(in).toPath(), lines);
    }

    private static double clean(int k)
    {
        // The period is 64 samples; for example, k = 16 gives sin(pi/2) = 1.
        return Math.sin(2 * Math.PI * k / 64);
    }

    private static double error(String file) throws Exception
    {
        List<String> lines = Files.readAllLines(new File(file).toPath());
        assertEquals(N, lines.size());
        double sum = 0;
        for (int k = 0; k < N; k++) {
            // This is a sum, not a mean, of squared differences; input and output both have N
            // lines, so the ratio in assertFiltered compares like with like.
            sum += Math.pow(Double.parseDouble(lines.get(k)) - clean(k), 2);
        }
        return sum;
    }

    private String out(String name) throws Exception
    {
        return new File(tmp.getRoot(), name).getPath();
    }

    private void assertFiltered(String out) throws Exception
    {
        // The output must cut the squared error by more than 30%; with an input error near 23, it
        // must stay below about 16.
        assertTrue(error(out) < 0.7 * error(in));
    }

    @Test
    public void commandLine() throws Exception
    {
        String out = out("cli.txt");
        waveletf.main(new String[] { in, out });
        assertFiltered(out);
    }

    @Test
    public void libraryCallInThreeForms() throws Exception
    {
        waveletf w = new waveletf();
        // The varargs form returns the outputs, and none are expected here.
        assertEquals(0, w.process(in, out("a.txt")).length);
        // The Object[] and List forms take the outputs first, here empty, and then the inputs.
        w.process(new Object[0], new Object[] { in, out("b.txt") });
        w.process(new ArrayList<Object>(), Arrays.<Object>asList(in, out("c.txt")));
        for (String name : new String[] { "a.txt", "b.txt", "c.txt" }) {
            assertFiltered(out(name));
        }
        try {
            // A third argument is more inputs than the function accepts, so MWException is
            // expected.
            w.process(in, out("d.txt"), 3);
            fail("too many inputs");
        } catch (MWException expected) {
        }
        try {
            // Asking for one output is expected to fail because the function returns none.
            w.process(new Object[1], new Object[] { in, out("d.txt") });
            fail("an output");
        } catch (MWException expected) {
        }
        w.dispose();
    }

    @Test
    public void componentReadFromDirectory() throws Exception
    {
        File dir = tmp.newFolder("component");
        try {
            // The new folder holds no process.ctf yet, so construction must fail.
            new waveletf(dir.getPath());
            fail("no archive");
        } catch (MWException expected) {
        }
        // The archive is read as a classpath resource beside ProcessMCRFactory.
        try (InputStream ctf = ProcessMCRFactory.class.getResourceAsStream("process.ctf")) {
            Files.copy(ctf, new File(dir, "process.ctf").toPath());
        }
        waveletf w = new waveletf(dir.getPath());
        w.process(in, out("dir.txt"));
        w.dispose();
        assertFiltered(out("dir.txt"));
    }

    @Test
    public void optionsWithoutSourceUseClassPathOnACopy() throws Exception
    {
        MWComponentOptions options = new MWComponentOptions(new Object[0]);
        waveletf w = new waveletf(options);
        w.process(in, out("options.txt"));
        w.dispose();
        assertFiltered(out("options.txt"));
        // The options passed in still have no CTF source after use, so the component did not set
        // one on the caller's object.
        assertNull(options.getCtfSource());
    }

    @Test
    public void disposeAllInstancesFreesEveryInstance() throws Exception
    {
        waveletf[] instances = { new waveletf(), new waveletf() };
        // One call releases both instances created above, so any later process call on either must
        // throw.
        waveletf.disposeAllInstances();
        for (waveletf w : instances) {
            try {
                w.process(in, out("freed.txt"));
                fail("disposed");
            } catch (MWException expected) {
            }
        }
    }
}
