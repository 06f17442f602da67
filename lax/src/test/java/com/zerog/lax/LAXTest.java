/*
 * Checks the launcher that reads a .lax properties file and calls the named main method. The first
 * argument is the .lax path; the second is a temporary properties file or lax_no_temp_file; the
 * rest replace $CMD_LINE_ARGUMENTS$. The nested App records what it receives. Each test restores
 * System.out, System.err and the system properties, because the launcher redirects output and sets
 * properties.
 */
package com.zerog.lax;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Properties;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LAXTest {

	/** The class a .lax file names: it keeps the arguments it is called with. */
	public static class App {
		/**
		 * Static, so the test can read it after the launcher has called main.
		 */
		static String[] received;

		public static void main(String[] args) {
			received = args;
			System.out.println("app output");
		}
	}

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private Properties savedProperties;
	private PrintStream savedOut;
	private PrintStream savedErr;

	@Before
	public void save() {
		// The Properties object itself is kept, not a copy, and put back by setProperties.
		savedProperties = System.getProperties();
		savedOut = System.out;
		savedErr = System.err;
		App.received = null;
	}

	@After
	public void restore() {
		// After a redirect, System.out writes to a file; closing that stream releases the file
		// before the original stream is restored.
		if (System.out != savedOut) {
			System.out.close();
		}
		System.setOut(savedOut);
		System.setErr(savedErr);
		System.setProperties(savedProperties);
	}

	private File write(String name, String text) throws IOException {
		File f = tmp.newFile(name);
		FileWriter w = new FileWriter(f);
		w.write(text);
		w.close();
		return f;
	}

	private String laxText(String commandLine) {
		// Builds the three keys every test needs; tests append further keys after it.
		return "lax.main.class=" + App.class.getName() + "\n"
			+ "lax.main.method=main\n"
			+ "lax.command.line.args=" + commandLine + "\n";
	}

	@Test
	public void runsMainClassWithLaunchArgumentsInPlaceOfTheMarker() throws Throwable {
		// The quoted values keep their blanks and lose their quotes.
		File lax = write("app.lax", laxText("\"first arg\" $CMD_LINE_ARGUMENTS$ 'last one'"));

		// lax_no_temp_file stands where a temporary properties file path would go; x and y z are
		// the launch arguments, which replace the marker in order.
		new LAX(new String[] {lax.getPath(), "lax_no_temp_file", "x", "y z"});

		// The blank in y z stays inside one argument.
		assertArrayEquals(new String[] {"first arg", "x", "y z", "last one"}, App.received);
	}

	@Test
	public void tempPropertiesFileOverridesTheLaxFileAndIsDeleted() throws Throwable {
		File lax = write("app.lax", laxText("from-lax") + "app.mode=lax\n");
		// The upper-case key still overrides lax.command.line.args, so keys in the temporary file
		// match without regard to case.
		File temp = write("temp.properties", "app.mode=temp\nLAX.COMMAND.LINE.ARGS=from-temp\n");

		new LAX(new String[] {lax.getPath(), temp.getPath()});

		assertArrayEquals(new String[] {"from-temp"}, App.received);
		assertEquals("temp", System.getProperty("app.mode"));
		// The temporary file must be deleted once it has been read.
		assertFalse(temp.exists());
	}

	@Test
	public void stdoutRedirectSendsTheProgramsOutputToTheFile() throws Throwable {
		File out = new File(tmp.getRoot(), "out.txt");
		File lax = write("app.lax", laxText("") + "lax.stdout.redirect=" + out.getPath() + "\n");

		new LAX(new String[] {lax.getPath(), "lax_no_temp_file"});

		// The flush makes sure the redirected output reaches the file before it is read.
		System.out.flush();
		assertTrue(new String(Files.readAllBytes(out.toPath())).contains("app output"));
		// An empty command-line value yields zero arguments, not one empty one.
		assertEquals(0, App.received.length);
	}

	@Test
	public void noArgumentsReportsTheMissingPathAndRunsNothing() throws Throwable {
		File out = new File(tmp.getRoot(), "out.txt");
		// Output goes to a file because the launcher reports this problem on System.out instead of
		// throwing.
		System.setOut(new PrintStream(out));

		new LAX(new String[0]);

		System.out.flush();
		assertTrue(new String(Files.readAllBytes(out.toPath())).contains("Path not supplied to properties file"));
	}

	@Test
	public void laxFileWithoutMainClassEndsWithItsError() throws Throwable {
		File lax = write("app.lax", "lax.main.method=main\n");
		try {
			new LAX(new String[] {lax.getPath(), "lax_no_temp_file"});
			fail("no error");
		}
		catch (RuntimeException e) {
			// The error must arrive as a RuntimeException carrying exactly this message.
			assertEquals("lax.main.class was not found in the properties file.", e.getMessage());
		}
	}
}
