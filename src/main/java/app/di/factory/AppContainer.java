package app.di.factory;

import app.entry.SingletonEntryPoint;
import app.generated.GeneratedMarker;
import app.inject.InstanceProvider;
import app.inject.SingleInstanceProvider;
import app.managers.RetainedBuilderEntryPoint;
import app.managers.ServiceBuilderEntryPoint;
import app.tasks.AppModule;

import com.google.android.gms.internal.ads.NB;

/**
 * Application-wide container whose numbered providers are read by the other components. For
 * example, provider2 serves AppPreferences and provider3 serves NetworkChecker.
 */
public final class AppContainer implements AppInjector, SingletonEntryPoint,
        RetainedBuilderEntryPoint, ServiceBuilderEntryPoint,
        GeneratedMarker {
    public final AppModule appModule;

    public final AppContainer self;
    public final InstanceProvider provider0;
    public final InstanceProvider provider1;
    public final InstanceProvider provider2;
    public final InstanceProvider provider3;
    public final InstanceProvider provider4;
    public final InstanceProvider provider5;
    public final InstanceProvider provider6;
    public final InstanceProvider provider7;
    public final InstanceProvider provider8;
    public final InstanceProvider provider9;
    public final InstanceProvider provider10;
    public final InstanceProvider provider11;
    public final InstanceProvider provider12;
    public final InstanceProvider provider13;
    public final InstanceProvider provider14;
    public final InstanceProvider provider15;
    public final InstanceProvider provider16;
    public final InstanceProvider provider17;
    public final InstanceProvider provider18;
    public final InstanceProvider provider19;
    public final InstanceProvider provider20;
    public final InstanceProvider provider21;
    public final InstanceProvider provider22;
    public final InstanceProvider provider23;
    public final InstanceProvider provider24;
    public final InstanceProvider provider25;
    public final InstanceProvider provider26;
    public final InstanceProvider provider27;
    public final InstanceProvider provider28;
    public final InstanceProvider provider29;
    public final InstanceProvider provider30;

    public AppContainer(AppModule appModule) {
        this.self = this;
        this.appModule = appModule;
        this.provider1 = NB.i(this, 1);
        // provider0 is built by hand rather than through NB.i. It is a SingleInstanceProvider
        // whose instance starts as the EMPTY marker and whose source is the SwitchingProvider for
        // id 0, created with 1 as its third argument.
        SwitchingProvider switchingProvider = new SwitchingProvider(this, 0, 1);
        SingleInstanceProvider singleProvider = new SingleInstanceProvider();
        singleProvider.instance = SingleInstanceProvider.EMPTY;
        singleProvider.source = switchingProvider;
        this.provider0 = singleProvider;
        // Assignment order is not numeric: 4 comes before 3, 8 before 7, and 30 before 29 and 28.
        // Since every field is final, each must be assigned exactly once in this constructor.
        this.provider2 = NB.i(this, 2);
        this.provider4 = NB.i(this, 4);
        this.provider3 = NB.i(this, 3);
        this.provider5 = NB.i(this, 5);
        this.provider6 = NB.i(this, 6);
        this.provider8 = NB.i(this, 8);
        this.provider7 = NB.i(this, 7);
        this.provider9 = NB.i(this, 9);
        this.provider11 = NB.i(this, 11);
        this.provider10 = NB.i(this, 10);
        this.provider13 = NB.i(this, 13);
        this.provider12 = NB.i(this, 12);
        this.provider14 = NB.i(this, 14);
        this.provider15 = NB.i(this, 15);
        this.provider16 = NB.i(this, 16);
        this.provider18 = NB.i(this, 18);
        this.provider17 = NB.i(this, 17);
        this.provider19 = NB.i(this, 19);
        this.provider20 = NB.i(this, 20);
        this.provider21 = NB.i(this, 21);
        this.provider22 = NB.i(this, 22);
        this.provider24 = NB.i(this, 24);
        this.provider23 = NB.i(this, 23);
        this.provider26 = NB.i(this, 26);
        this.provider25 = NB.i(this, 25);
        this.provider27 = NB.i(this, 27);
        this.provider30 = NB.i(this, 30);
        this.provider29 = NB.i(this, 29);
        this.provider28 = NB.i(this, 28);
    }
}
