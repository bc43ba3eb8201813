package com.renneza.game.common;

import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class CBufDir {

	/**
	 * The product's buffer folder: a folder named after the product on external storage, made
	 * when missing.
	 */
	public static String GetBufDir(String productName) {
		File dir = new File(Environment.getExternalStorageDirectory(), productName);
		if (!dir.exists())
			dir.mkdirs();
		return dir.getAbsolutePath();
	}

	/**
	 * The file's text, or null when it can't be read.
	 */
	public static String readFile(String path) {
		try {
			return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
		} catch (IOException e) {
			return null;
		}
	}
}
