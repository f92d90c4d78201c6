/*
 * Checks a two-line registration file against a key and derives the static integer doubkey from
 * it. readSNFile hashes getNu() with myMD5 to get line1, hashes line1 again to get line2, and
 * compares these with the first two lines read. On a match, only the first time, it XORs every
 * character of both lines into doubkey and sets initboolean. On a mismatch it writes line1 to
 * c:/sn.bat and throws IOException.
 */
package com.ay.model.secret;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;

public class KeyReader {
	String path=null;
	public static int doubkey=0;
	public static boolean initboolean=false;
	static{
		System.out.println("keyreader");
	}
	/**
	 * 打开注册文件构造
	 * @param _path
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	public KeyReader(String _path) throws FileNotFoundException,IOException{
		// Opens the file only so a missing path throws FileNotFoundException; nothing is read from
		// it.
		path=_path;
		FileInputStream in=new FileInputStream(path);
		long time=System.currentTimeMillis();	
	}
	public KeyReader ()throws IOException{
		this("c:/sn/sn.bat");
		
	}
	public KeyReader (boolean sec)throws IOException{
		// Loads sn.bat as a resource relative to this class.
		InputStream in=this.getClass().getResourceAsStream("sn.bat");
		readSNFile(in);
		
	}
	public  void readSNFile (InputStream ins) throws IOException{
		BufferedReader bread=new BufferedReader(new InputStreamReader(ins));
		InetAddress in=InetAddress.getLocalHost();
		String key="";
		try{key=getNu();}catch(Exception e){throw new IOException(e.toString());}
		myMD5 m=new myMD5();
		String line1=m.getMD5ofStr(key);
		String line2=m.getMD5ofStr(line1);
		String sn1=bread.readLine();String sn2=bread.readLine();
		// An empty input makes sn1 null, and calling equals on it throws NullPointerException.
		if(sn1.equals(line1)&&sn2.equals(line2)){
			String tem=sn1+sn2;
			// A later successful check leaves doubkey as it is.
			if(!initboolean){
				initboolean=true;
				doubkey=0;
				// Example: the characters 'a' (97) and 'b' (98) fold to 97^98=3.
				for(int i=0;i<tem.length();i++){
					doubkey^=(int)tem.charAt(i);
				}
				return;
			}
				
		}else{
			FileWriter out=new FileWriter("c:/sn.bat");
			out.write(line1);out.close();
			throw new IOException("注册失败");
		}
	}
	/**
	 * Returns null, and readSNFile hashes whatever this returns as the key.
	 */
	public  static String getNu ()throws Exception{
		return null;
	
	}
}
