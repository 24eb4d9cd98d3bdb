/*
 * Reads and writes one text file, named fname plus ".txt", in the app's private files directory.
 * The constructors only fix the path, and the three-argument one also writes the content at once.
 * write replaces the whole file, read joins its lines without separators, and delete and
 * createNewFile act on the same File.
 */
package com.cyrotor.market.ui.utils;

import android.content.Context;

import org.apache.commons.io.IOUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

public class TextFile {
    private String fpath;
    private Context context;
    private File file;

    public TextFile(Context c, String fname ) {
        context = c;
        fpath = context.getFilesDir().toString()+ File.separator + fname + ".txt";
        file = new File(fpath);

    }

    public TextFile(Context c, String fname, String fcontent) {
        context = c;
        fpath = context.getFilesDir().toString()+ File.separator + fname + ".txt";
        file = new File(fpath);
        write(fcontent);

    }

    /**
     * Overwrites any earlier content; returns true once the text is written and closed, while an
     * IOException is printed and gives false.
     */
    public Boolean write(String fcontent) {
        FileWriter fw = null;
        BufferedWriter bw;
        Boolean status = false;
        try {
            if(!file.exists()) {
                file.createNewFile();
            }

            fw = new FileWriter(file.getAbsoluteFile());
            bw = new BufferedWriter(fw);
            bw.write(fcontent);
            bw.close();
            status = true;
        } catch (IOException e) {
            e.printStackTrace();
            IOUtils.closeQuietly(fw);
            status = false;
        }
        return status;
    }

    /**
     * Line breaks are dropped, so "a\nb" reads back as "ab"; returns null when the file can't be
     * read.
     */
    public String read() {
        BufferedReader br = null;
        String response = null;
        try {
            StringBuffer output = new StringBuffer();
            br = new BufferedReader(new FileReader(fpath));
            String line = "";
            while ((line = br.readLine()) != null) {
                output.append(line);
            }
            response = output.toString();
        }
        catch (IOException e) {
            e.printStackTrace();
        }
        IOUtils.closeQuietly(br);

        return response;
    }

    public void delete() {
        file.delete();
    }

    /**
     * Returns false both when the file already exists and when creating it throws.
     */
    public boolean createNewFile() {
        boolean res=false;
        try {
            res =file.createNewFile();
        } catch (IOException e) {
        }
        return res;
    }
}
