/*
 * Lists LocaleItems as single-choice rows, each showing the locale's name in its own language, its
 * name in the languageTag locale, a short language code and a checkbox. selectedIndex is the
 * shared selection state: bind compares it with the row's position, and a row click moves it, asks
 * for the old and new rows to be rebound, then passes the clicked item to onClick.
 */
package app.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import gallery.photos.photomanager.organizer.photogallery.imagegallery.R;

import java.util.List;
import java.util.Locale;

import kotlin.jvm.functions.Function1;

public final class LocaleAdapter extends RecyclerView.Adapter<LocaleAdapter.LocaleViewHolder> {
    /**
     * Kept as passed; getItemCount and onBindViewHolder read it directly, so it must not change
     * without notifying the adapter.
     */
    private final List<LocaleItem> locales;
    /**
     * May be null; then each row's second text line is left empty.
     */
    private final String languageTag;
    private final Function1<LocaleItem, Unit> onClick;
    /**
     * Position of the checked row, set initially by the constructor; a value outside 0 to size
     * minus 1 leaves every row unchecked.
     */
    private int selectedIndex;

    public final class LocaleViewHolder extends RecyclerView.ViewHolder {
        private final View root;
        private final TextView nameText;
        private final TextView nativeNameText;
        private final MaterialCheckBox checkBox;
        private final MaterialTextView languageCodeText;

        public LocaleViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            this.root = itemView;
            this.nameText = (TextView) itemView.findViewById(R.id.text1);
            this.nativeNameText = (TextView) itemView.findViewById(R.id.text2);
            this.checkBox = (MaterialCheckBox) itemView.findViewById(R.id.radioButton);
            this.languageCodeText = (MaterialTextView) itemView.findViewById(R.id.txvLanguageCode);
        }

        public final void bind(LocaleItem localeItem) {
            Intrinsics.checkNotNullParameter(localeItem, "locale");
            Locale locale = localeItem.getLocale();
            String localizedName = null;
            // The locale is its own display language, e.g. French shows as "français"; a null
            // locale leaves both name lines empty.
            String displayName = locale != null ? locale.getDisplayName(localeItem.getLocale()) : null;
            String languageTag = LocaleAdapter.this.getLanguageTag();
            if (languageTag != null) {
                Locale itemLocale = localeItem.getLocale();
                if (itemLocale != null) {
                    // Example: with languageTag "en", the French row's second line reads "French".
                    localizedName = itemLocale.getDisplayName(Locale.forLanguageTag(languageTag));
                }
            }
            this.nameText.setText(displayName);
            this.nativeNameText.setText(localizedName);
            // Codes are read by row position, so the list order must match LanguageCodes. A row
            // past its entries shows the locale's language code instead.
            String[] codes = LanguageCodes.getLanguageCodes();
            int position = getAdapterPosition();
            this.languageCodeText.setText(position < codes.length ? codes[position]
                    : locale != null ? locale.getLanguage().toUpperCase(Locale.ROOT) : "");
            // Both branches set selected and checked state because the recycled holder may still
            // carry the opposite state from another row.
            if (LocaleAdapter.this.selectedIndex == getAdapterPosition()) {
                this.root.setSelected(true);
                this.checkBox.setChecked(true);
            } else {
                this.root.setSelected(false);
                this.checkBox.setChecked(false);
            }
            // The listener is set again on every bind so it captures this bind's localeItem; the
            // position is read when the click happens.
            this.root.setOnClickListener(view -> {
                // The old row is notified before selectedIndex moves so it rebinds unchecked; only
                // the two-argument onBindViewHolder is overridden, so the payload is not read and
                // both rows fully rebind.
                LocaleAdapter.this.notifyItemChanged(LocaleAdapter.this.selectedIndex, Unit.INSTANCE);
                LocaleAdapter.this.selectedIndex = getAdapterPosition();
                LocaleAdapter.this.notifyItemChanged(LocaleAdapter.this.selectedIndex, Unit.INSTANCE);
                LocaleAdapter.this.onClick.invoke(localeItem);
            });
        }
    }

    public LocaleAdapter(List<LocaleItem> localeList, String languageTag, int selectedIndex, Function1<? super LocaleItem, Unit> onClick) {
        Intrinsics.checkNotNullParameter(localeList, "localeList");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        this.locales = localeList;
        this.languageTag = languageTag;
        // Unchecked cast narrowing the accepted function type; the adapter only ever passes
        // LocaleItems to it.
        this.onClick = (Function1<LocaleItem, Unit>) onClick;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public LocaleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Every row uses the same layout; viewType is not consulted.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.pg_list_item_2, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "from(parent.context).inf…st_item_2, parent, false)");
        return new LocaleViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        return this.locales.size();
    }

    public final String getLanguageTag() {
        return this.languageTag;
    }

    @Override
    public void onBindViewHolder(LocaleViewHolder localeViewHolder, int position) {
        Intrinsics.checkNotNullParameter(localeViewHolder, "holder");
        localeViewHolder.bind(this.locales.get(position));
    }
}
