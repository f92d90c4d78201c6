/*
 * Reads a compiled model class from a fixed directory, XORs bytes with the static key in
 * KeyReader, and writes the output to a file under c:\sn. All of the work happens in the
 * constructor.
 */
package com.ay.model.secret;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class ClassWriter {
	static int doubkey=0;
	public static int stef=5;
	private String path="E:\\projects\\model\\com\\ay\\model\\";
	/**
	 * The no-argument KeyReader only opens c:/sn/sn.bat and never sets doubkey, so the key copied
	 * here is whatever an earlier readSNFile call stored, or 0 by default.
	 */
	public ClassWriter(String name)throws Exception {
		new KeyReader();
		doubkey=KeyReader.doubkey;
		System.out.println(doubkey);
		File f;
		System.out.println(path+name+"\\"+name.toUpperCase()+"Model.class");
		 f=new File(path+name+"\\"+name.toUpperCase()+"Model.class");
		 FileInputStream in=new FileInputStream(f);
		 FileOutputStream out=new FileOutputStream("c:\\sn\\"+name.toUpperCase()+"Model.bat");
		 byte bs[]=new byte[1024];int c=0;
		 while((c=in.read(bs))!=-1){
			 // Only the first byte of each chunk read is XORed with the low 8 bits of the key; a
			 // 2500-byte file is read as 1024, 1024 and 452 bytes, so three bytes change.
			 bs[0]^=(byte)doubkey;
			 out.write(bs, 0, c);
		 }
		 in.close();out.close();
		 System.out.println("写入c:\\sn\\"+name.toUpperCase()+"Model.bat");
		 
			
	}

	public static void main(String[] args) {
	}
}
