/*
 * Callbacks for deleting one item from the media list page, picked by variant. Variant 0 receives
 * a String and asks the file manager to delete the item, handing it a variant-2 copy of this
 * callback with the same position and item. Variants 1 and 2 receive a Boolean. When it is true,
 * they remove that row from the adapter, pass the file name to getHostContext2().removeFile and
 * call refresh.
 */
package app.media2;

import app.model.StatusMediaItem;
import app.status.StatusFileManager;

import core.VoidResult;
import functions.Lambda1;
import nullchecks.NullChecks;

public final class RemoveItemCallback implements Lambda1 {
   public final int variant;
   public final MediaListFragment fragment;
   public final int position;
   public final StatusMediaItem item;

   public RemoveItemCallback(MediaListFragment fragment, StatusMediaItem item, int position) {
      this.variant = 0;
      this.fragment = fragment;
      this.item = item;
      this.position = position;
   }

   public RemoveItemCallback(MediaListFragment fragment, int position, StatusMediaItem item, int variant) {
      this.variant = variant;
      this.fragment = fragment;
      this.position = position;
      this.item = item;
   }

   @Override
   public final Object invoke(Object obj) {
      switch (this.variant) {
         case 0: {
            // The String is only checked for null; its content isn't used.
            NullChecks.checkParameterNotNull("it", (String) obj);
            MediaListFragment mediaListFragment = this.fragment;
            StatusFileManager fileManager = mediaListFragment.getFileManager();
            int position = this.position;
            StatusMediaItem mediaItem;
            fileManager.deleteFile(mediaItem = this.item, new RemoveItemCallback(mediaListFragment, position, mediaItem, 2));
            return VoidResult.INSTANCE;
         }
         case 1:
            // Nothing changes when the result is false. A null Boolean would throw on unboxing.
            if ((Boolean) obj) {
               MediaListFragment mediaListFragment = this.fragment;
               mediaListFragment.getMediaAdapter().removeRow(this.position);
               mediaListFragment.getHostContext2().removeFile(this.item.fileName);
               mediaListFragment.getHostContext2().refresh();
            }
            return VoidResult.INSTANCE;
         default:
            if ((Boolean) obj) {
               MediaListFragment mediaListFragment = this.fragment;
               mediaListFragment.getMediaAdapter().removeRow(this.position);
               mediaListFragment.getHostContext2().removeFile(this.item.fileName);
               mediaListFragment.getHostContext2().refresh();
            }
            return VoidResult.INSTANCE;
      }
   }
}
