package speccheck;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import org.junit.Test;
import org.junit.runner.Description;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.Runner;
import org.junit.runner.notification.Failure;

/**
 * Runs the spec tests of an assignment, grades them and zips up the
 * submission.
 */
public class SpecCheck
{
    /**
     * Runs every JUnit 4 test of testClass in @SpecCheckTest order (ties by
     * method name, tests without it last) and reports the failures, the
     * points and the tests passed.
     * @param testClass
     *            the class holding the spec tests
     * @return the failed tests with their messages, then the points earned
     *         and the tests passed
     */
    public static String grade(Class<?> testClass)
    {
        // An annotation that is absent sorts last, so plain tests and initializationError come
        // after every spec test. Equal orders fall back to the method name.
        Request request = Request.aClass(testClass).sortWith(
            Comparator.comparing((Description d) -> d.getAnnotation(SpecCheckTest.class),
                Comparator.nullsLast(Comparator.comparingInt(SpecCheckTest::order)))
                .thenComparing(Description::getMethodName));
        // Keep this runner: its description is the sorted one the run used, and the points loop
        // reads it.
        Runner runner = request.getRunner();
        Result result = new JUnitCore().run(runner);

        String text = "";
        List<Description> failed = new ArrayList<>();
        for (Failure f : result.getFailures()) {
            failed.add(f.getDescription());
            text += "FAILED " + f.getDescription().getMethodName() + ": " + f.getMessage() + "\n";
        }
        int earned = 0;
        // Only what was run can earn points. When JUnit cannot set the class up, the one child is
        // initializationError, which has no annotation, so earned stays 0.
        for (Description d : runner.getDescription().getChildren()) {
            SpecCheckTest spec = d.getAnnotation(SpecCheckTest.class);
            if (spec != null && !failed.contains(d)) {
                earned += spec.nPoints();
            }
        }
        int possible = 0;
        // Possible points come from the public methods, not from the run. A class that fails to
        // set up still shows its full total, and @SpecCheckTest without @Test is worth nothing.
        for (Method m : testClass.getMethods()) {
            SpecCheckTest spec = m.getAnnotation(SpecCheckTest.class);
            if (spec != null && m.isAnnotationPresent(Test.class)) {
                possible += spec.nPoints();
            }
        }
        // An initializationError counts as one run and one failure.
        int passed = result.getRunCount() - result.getFailureCount();
        text += "Points: " + earned + " of " + possible + "\n";
        text += "Tests passed: " + passed + " of " + result.getRunCount();
        return text;
    }

    /**
     * Grades testClass, then zips the listed files into zipName.zip in the
     * working directory, each under packageName, and shows both outcomes in a
     * dialog. When a file is missing, no zip is written.
     * @param testClass
     *            the class holding the spec tests
     * @param zipName
     *            the name of the zip file, without ".zip"
     * @param packageName
     *            the folder the files stand in inside the zip
     * @param files
     *            the paths of the files to submit
     */
    public static void testAndZip(Class<?> testClass, String zipName, String packageName, String... files)
    {
        String text = grade(testClass) + "\n\n";
        List<String> missing = new ArrayList<>();
        for (String f : files) {
            // Every file is checked before the zip is opened, so a missing one never leaves a zip
            // behind.
            if (!new File(f).isFile()) {
                missing.add(f);
            }
        }
        if (!missing.isEmpty()) {
            text += "Missing, so no zip was written: " + String.join(", ", missing);
        } else {
            File zip = new File(zipName + ".zip");
            try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
                for (String f : files) {
                    File file = new File(f);
                    // Only the file name is kept. Two files of the same name produce a duplicate
                    // entry, which ZipOutputStream rejects with a ZipException, reported below.
                    out.putNextEntry(new ZipEntry(packageName + "/" + file.getName()));
                    out.write(Files.readAllBytes(file.toPath()));
                    out.closeEntry();
                }
                text += "Wrote " + zip.getAbsolutePath();
            } catch (IOException e) {
                text += "Could not write " + zip.getAbsolutePath() + ": " + e;
            }
        }
        JTextArea area = new JTextArea(text, 20, 70);
        area.setEditable(false);
        // This modal dialog blocks the calling thread until it is closed.
        JOptionPane.showMessageDialog(null, new JScrollPane(area), "SpecCheck: " + zipName,
            JOptionPane.INFORMATION_MESSAGE);
    }
}
