/*
 * Tests AutoInstall.install on a temporary folder: empty jars are written, install runs, then the
 * rewritten index.txt and the jar copies under the local Maven repository are checked, and a group
 * id with a double quote must be refused.
 */
package autoinstall;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class AutoInstallTest {
	
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	
	@Test
	public void installsEachJarAndWritesIndex() throws Exception {
		// The timestamp gives a group id whose repository directory does not exist yet, as the
		// next assertion checks.
		String groupID = "autoinstall.test" + System.currentTimeMillis();
		File repo = new File(System.getProperty("user.home"), ".m2/repository/" + groupID.replace('.', '/'));
		assertFalse(repo.exists());
		String[] names = { "alpha", "beta" };
		for(String name : names){
			new JarOutputStream(new FileOutputStream(new File(folder.getRoot(), name + ".jar")), new Manifest()).close();
		}
		// This is an empty file whose name has a space, and it must get no index entry.
		folder.newFile("my lib.jar");
		// The index starts with one tag, so finding exactly two afterwards shows install replaces
		// the file instead of appending.
		Files.write(folder.newFile("index.txt").toPath(), "<dependency>".getBytes());
		AutoInstall.install(folder.getRoot().getPath(), groupID);
		String index = new String(Files.readAllBytes(new File(folder.getRoot(), "index.txt").toPath()));
		// Limit -1 keeps trailing empty pieces, so n occurrences always give n+1 pieces.
		assertEquals(2, index.split("<dependency>", -1).length - 1);
		for(String name : names){
			assertTrue(index.contains("<dependency>\n<groupId>" + groupID + "</groupId>\n<artifactId>" + name + "</artifactId>\n<version>1.0</version>\n</dependency>\n"));
			assertTrue(new File(repo, name + "/1.0/" + name + "-1.0.jar").isFile());
		}
	}
	
	@Test(expected = IllegalArgumentException.class)
	public void rejectsQuoteInGroupId() throws Exception {
		folder.newFile("a.jar");
		AutoInstall.install(folder.getRoot().getPath(), "a\"b");
	}
	
}
