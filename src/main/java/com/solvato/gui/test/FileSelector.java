package com.solvato.gui.test;

import com.solvato.model.licensing.SupportedFileFilter;

/**
 * Selects the supported audio files ("Tracks") that CopyTaskFrame copies.
 */
class FileSelector extends SupportedFileFilter {
    final CopyTaskFrame owner;

    FileSelector(CopyTaskFrame owner) {
        super(false, false);
        this.owner = owner;
    }
}
