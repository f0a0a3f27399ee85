/*
 * Checks SpecChecker's entry point and SpecCheck.testAndZip from the outside. With an argument,
 * main is expected to print the grade to standard output; with none, it is expected to show a
 * dialog and write a zip holding only DNASequence.java. closeDialog polls for the dialog, reads
 * its text area and disposes it, so no run waits on a person.
 */
package mini1;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.swing.JDialog;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.junit.Test;

import speccheck.SpecCheck;

/**
 * Runs SpecChecker's two modes as its main starts them.
 */
public class SpecCheckerTest
{
    /**
     * This path is relative to the working directory, so these tests find the file only when run
     * from the project root.
     */
    private static final String SOURCE = "src/main/java/mini1/DNASequence.java";

    /**
     * With an argument, main prints the grade: every spec test passed.
     */
    @Test
    public void gradeModePrintsEveryTestPassed()
    {
        // System.out is swapped for a buffer and restored in finally, so a failing main cannot
        // leave later tests printing into the buffer.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            SpecChecker.main(new String[] {"grade"});
        } finally {
            System.setOut(out);
        }
        // There are no FAILED lines. grade's text ends without a newline, so the final one here
        // comes from the printing.
        assertEquals("Points: 50 of 50\nTests passed: 52 of 52\n", printed.toString());
    }

    /**
     * With no argument, main zips DNASequence.java and shows the grade and the zip.
     */
    @Test
    public void zipModeZipsTheSourceAndShowsTheResult()
        throws Exception
    {
        File zip = new File("SUBMIT_THIS_mini1.zip");
        // Deleting any old zip first means the checks below see only a zip written by this run.
        zip.delete();
        SpecChecker.main(new String[0]);
        String text = closeDialog();
        assertTrue(text, text.contains("Tests passed: 52 of 52"));
        assertTrue(text, text.contains(zip.getAbsolutePath()));
        try (ZipFile z = new ZipFile(zip)) {
            ZipEntry entry = z.getEntry("mini1/DNASequence.java");
            // There is exactly one entry, named by package folder and file name rather than by its
            // source path.
            assertEquals(1, z.size());
            assertArrayEquals(Files.readAllBytes(Paths.get(SOURCE)), z.getInputStream(entry).readAllBytes());
        } finally {
            zip.delete();
        }
    }

    /**
     * A listed file that does not exist is named, and no zip is written.
     */
    @Test
    public void zipModeNamesAMissingFileAndWritesNoZip()
        throws Exception
    {
        File zip = new File("target/missing.zip");
        zip.delete();
        // invokeLater puts testAndZip on the event thread, so its modal dialog blocks that thread
        // while this one goes on to closeDialog.
        SwingUtilities.invokeLater(() -> SpecCheck.testAndZip(SpecChecker.class, "target/missing", "mini1",
            SOURCE, "src/main/java/mini1/Nowhere.java"));
        String text = closeDialog();
        assertTrue(text, text.contains("src/main/java/mini1/Nowhere.java"));
        // A listed file that exists must not be named as missing.
        assertFalse(text.contains(SOURCE));
        assertFalse(zip.exists());
    }

    /**
     * Waits for the dialog, closes it and returns the text it showed.
     */
    private static String closeDialog()
        throws Exception
    {
        // The loop polls up to 600 times at 100 ms, about a minute, before failing.
        for (int i = 0; i < 600; i++) {
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing()) {
                    String text = findText(w);
                    // invokeAndWait returns only after dispose has run on the event thread, so the
                    // next test starts with this dialog gone.
                    SwingUtilities.invokeAndWait(w::dispose);
                    return text;
                }
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no dialog was shown");
    }

    /**
     * This is a depth-first search for the first JTextArea, which sits nested inside the scroll
     * pane and option pane. It returns null when there is none.
     */
    private static String findText(Container c)
    {
        for (Component child : c.getComponents()) {
            if (child instanceof JTextArea) {
                return ((JTextArea) child).getText();
            }
            if (child instanceof Container) {
                String text = findText((Container) child);
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }
}
