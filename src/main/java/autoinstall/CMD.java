/*
 * Runs a command line via cmd.exe /C in a given directory, echoes its GBK-decoded output, and
 * throws with the command text on a nonzero exit.
 */
package autoinstall;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

public class CMD {
	
	/**
	 * 执行cmd命令
	 * @param parameter
	 * @param path
	 */
	public void exec(String parameter, String path) throws Exception{
		String[] cmd = new String[] { "cmd.exe", "/C", parameter }; 
		Process p = Runtime.getRuntime().exec(cmd, null, new File(path));
		
		BufferedInputStream bi = new BufferedInputStream(p.getInputStream());
		BufferedReader bf = new BufferedReader(new InputStreamReader(bi, "gbk"));
		String line;
		// Output is drained before waitFor so the child cannot stall on a full pipe.
		while((line = bf.readLine()) != null){
			System.out.println(line);
		}
		bi.close();
		bf.close();
		if(p.waitFor() != 0){
			throw new Exception(parameter);
		}
	}

}
