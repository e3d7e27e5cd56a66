/*
 * Two callbacks for the media list page share this class, and the constructor used picks between
 * them: fragment-first gives variant 0 and binding-first gives variant 1. Variant 0 takes a
 * Boolean, stops any running load and reloads through loadMedia. Variant 1 takes the fetched list
 * and switches the page between its list and its empty view. It then hides the progress bar and
 * content layout and clears loadingActive so the fragment may start another load.
 */
package app.media2;

import android.util.Log;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.layouts.Binding;

import core.VoidResult;
import coroutines.Task;
import functions.Lambda1;
import nullchecks.NullChecks;

public final class FetchCallback implements Lambda1 {
   public final int variant;
   public final Binding binding;
   public final MediaListFragment fragment;

   public FetchCallback(MediaListFragment fragment, Binding binding) {
      this.variant = 0;
      this.fragment = fragment;
      this.binding = binding;
   }

   public FetchCallback(Binding binding, MediaListFragment fragment) {
      this.variant = 1;
      this.binding = binding;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object obj) {
      switch (this.variant) {
         case 0: {
            MediaListFragment mediaListFragment = this.fragment;
            Boolean loaded = (Boolean) obj;

            // Cancelling first keeps an older load from delivering after the new one. Any
            // exception here is swallowed so the reload below still runs.
            try {
               Task job = mediaListFragment.loadJob;
               if (job != null && job.isActive()) {
                  job.cancel(null);
               }

               mediaListFragment.loadingActive = false;
            } catch (Exception unused) {
            }

            // Unboxing a null Boolean would throw, so the check runs before the value is read.
            NullChecks.checkNotNull(loaded);
            boolean booleanValue = loaded;
            mediaListFragment.loadMedia(this.binding, booleanValue);
            break;
         }
         default: {
            ArrayList list = (ArrayList) obj;
            NullChecks.checkParameterNotNull("list", list);
            Log.d("api", "fetchData: " + list);
            boolean empty = list.isEmpty();
            Binding binding = this.binding;
            MediaListFragment mediaListFragment = this.fragment;
            if (empty) {
               ((ConstraintLayout) binding.emptyView).setVisibility(0);
               ((RecyclerView) binding.recyclerView).setVisibility(8);
               mediaListFragment.getMediaAdapter().setItems(new ArrayList());
            } else {
               ((RecyclerView) binding.recyclerView).setVisibility(0);
               ((ConstraintLayout) binding.emptyView).setVisibility(8);
               // The fragment's selectedItems list is refilled in place and handed to the adapter,
               // so the adapter and the fragment hold the same list.
               ArrayList items = mediaListFragment.selectedItems;
               items.clear();
               items.addAll(list);
               mediaListFragment.getMediaAdapter().setItems(items);
            }

            ((ProgressBar) binding.progressBar).setVisibility(8);
            ((LinearLayout) binding.contentLayout).setVisibility(8);
            mediaListFragment.loadingActive = false;
            break;
         }
      }

      return VoidResult.INSTANCE;
   }
}
