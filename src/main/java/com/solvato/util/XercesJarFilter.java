/*
 * Commons IO filter that accepts only files named xerces.jar, compared case-insensitively by
 * lowercasing the name in both accept overloads.
 */
package com.solvato.util;

import java.io.File;

import org.apache.commons.io.filefilter.IOFileFilter;

final class XercesJarFilter implements IOFileFilter {

        @Override
        public boolean accept(File file) {
            return file.getName().toLowerCase().equals("xerces.jar");
        }

        @Override
        public boolean accept(File directory, String fileName) {
            return fileName.toLowerCase().equals("xerces.jar");
        }
    }
