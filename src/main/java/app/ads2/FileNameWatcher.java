/*
 * Copies edited file-name text into the title of the adapter's current item. Edits that leave the
 * field empty are ignored, so clearing the input keeps the last non-empty title. The kind value
 * has no effect on this behaviour.
 */
package app.ads2;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

public final class FileNameWatcher implements TextWatcher {
   public final int kind;
   public final DownloadBottomSheet owner;

   public FileNameWatcher(DownloadBottomSheet v, int kind) {
      super();
      this.kind = kind;
      owner = v;
   }

   @Override
   public final void afterTextChanged(Editable s) {
      if (!TextUtils.isEmpty((CharSequence)String.valueOf(s))) {
         this.owner.getAdapter().currentItem().title = String.valueOf(s);
      }
   }

   @Override
   public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
   }

   @Override
   public final void onTextChanged(CharSequence text, int start, int before, int count) {
   }
}
