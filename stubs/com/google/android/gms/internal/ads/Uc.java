// Stand-in for the four-view binding (root E, divider F, icon G, text H) the app's language rows reach under
// a Google SDK name.
package com.google.android.gms.internal.ads;

public class Uc {
    public final int kind;
    public Object E;
    public Object F;
    public Object G;
    public Object H;

    public Uc(Object root, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.E = root;
        this.F = second;
        this.G = third;
        this.H = fourth;
    }
}
