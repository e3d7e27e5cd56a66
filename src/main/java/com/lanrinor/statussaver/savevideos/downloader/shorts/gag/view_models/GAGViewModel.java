/*
 * Keeps the GagRepository it receives at construction so code holding this ViewModel can reach it.
 */
package com.lanrinor.statussaver.savevideos.downloader.shorts.gag.view_models;

import androidx.lifecycle.ViewModel;

import gagdata.GagRepository;

public final class GAGViewModel extends ViewModel {
    public final GagRepository repository;

    public GAGViewModel(GagRepository repo) {
        this.repository = repo;
    }
}
