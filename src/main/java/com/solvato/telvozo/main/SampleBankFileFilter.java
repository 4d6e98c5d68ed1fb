/*
 * File chooser filter for sample bank files. A file passes only if its extension, as FileUtils2
 * reports it, is exactly "sbk". Directories pass only when the constructor allowed them. The
 * description text is built once, in the constructor.
 */
package com.solvato.telvozo.main;

import com.solvato.util.FileUtils2;

import java.io.File;

import javax.swing.filechooser.FileFilter;

import telvozo.NamedFileFilter;

public class SampleBankFileFilter extends FileFilter implements NamedFileFilter {

    public final static String EXTENSION = "sbk";
    
    private String description;
    private boolean acceptDirectories;

    public SampleBankFileFilter( boolean acceptDirectories ) {
        this.acceptDirectories = acceptDirectories;
        this.description = buildDescription();
    }
    
    public String getDescription2() {
        return "sbk";
    }

    private String buildDescription() {
        return "*." + EXTENSION + " (TelvoZo SampleBank)";
    }

    public String getDescription() {
        return description;
    }

    public boolean accept( File file ) {
        if ( file.isDirectory() ) {
            // Directories named "System Volume Information" are refused even when directories are
            // allowed.
            return acceptDirectories && !file.getName().equals( "System Volume Information" );
        } else {
            String extension = FileUtils2.getFileExtension( file );
            // The comparison is case-sensitive, so "SBK" is rejected; a null extension also fails.
            if ( ( extension != null ) && ( extension.equals( EXTENSION ) ) ) {
                return true;
            }
        }

        return false;
    }
}
