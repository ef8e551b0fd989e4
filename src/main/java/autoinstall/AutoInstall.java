/*
 * Installs each .jar in a folder into the local Maven repository under one group ID at version
 * 1.0, running mvn install:install-file through CMD in that folder. Each success appends a
 * dependency element to index.txt there, which is deleted first so it lists only this run.
 */
package autoinstall;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;

public class AutoInstall {
	
	public static void main(String[] args) {
		if (args.length >= 2){
			install(args[0], args[1]);
		}
	}
	
	public static void install(String path, String groupID){
		File folder = new File(path);
		File index  = new File(path + File.separator + "index.txt");
		if(index.isFile()){
			index.delete();
		}
		File[] files = folder.listFiles();
		if(files == null){
			throw new IllegalArgumentException(path);
		}
		for(File f : files){
			if(!f.isFile() || !f.getName().endsWith(".jar")){
				continue;
			}
			// For lib.jar this gives artifactId lib; the same derived name is written to
			// index.txt.
			String exec = "mvn install:install-file " + quote("-Dfile=" + f.getName()) + " " + quote("-DgroupId=" + groupID) + " " + 
					quote("-DartifactId=" + f.getName().replace(".jar", "")) + " -Dversion=1.0 -Dpackaging=jar";
			System.out.println(exec);	
			try {
				(new CMD()).exec(exec, path);
				BufferedWriter bw = new BufferedWriter(new FileWriter(index, true));
				bw.write("<dependency>");
				bw.newLine();
				bw.write("<groupId>" + groupID + "</groupId>");
				bw.newLine();
				bw.write("<artifactId>" + f.getName().replace(".jar", "") + "</artifactId>");
				bw.newLine();
				bw.write("<version>1.0</version>");
				bw.newLine();
				bw.write("</dependency>");
				bw.newLine();
				bw.close();
			} catch (Exception e) {
				System.err.println("装入文件失败" + f.getName());
			}
		}
	}
	
	/**
	 * Rejects any double quote so a value cannot end its quoting early in the command line.
	 */
	private static String quote(String value){
		if (value.indexOf('"') >= 0) {
			throw new IllegalArgumentException(value);
		}
		return "\"" + value + "\"";
	}

}
