/*
 * A ViewModel that keeps the TrendVideoRepository it receives, after NullChecks rejects a null
 * argument before the field is stored.
 */
package com.lanrinor.statussaver.savevideos.downloader.shorts.trendVideos.viewModels;

import androidx.lifecycle.ViewModel;

import checks.NullChecks;

import trenddata.TrendVideoRepository;

public final class TrendVideoViewModel extends ViewModel {
    public final TrendVideoRepository repository;

    public TrendVideoViewModel(TrendVideoRepository repo) {
        NullChecks.checkParameter("repo", repo);
        this.repository = repo;
    }
}
