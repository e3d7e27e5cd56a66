/*
 * Supplies the owning ShortsFragment for the view model lazies built in its constructor; both
 * kinds return the same fragment, and kind only separates the two instances.
 */
package app.feed;

public final class FragmentOwnerProvider extends kotlin.jvm.internal.Lambda<Object> implements a8.Function0 {

    public final int kind;
    public final ShortsFragment owner;

   public FragmentOwnerProvider(ShortsFragment fragment, int kind) {
        super(0);
        this.kind = kind;
        this.owner = fragment;
    }

    @Override
    public final Object c() {
        switch (this.kind) {
            case 0: {
                return owner;
            }
            default: {
                return owner;
            }
        }
    }
}
