/*
 * Declares an InnerIdSupplier in which every method except the constructor is native, so the
 * support check, the OAID, AAID, VAID and UDID getters, listener registration and shutDown all run
 * outside Java. The Java side holds only the Context and a set of fields with false or
 * empty-string defaults.
 */
package com.bun.miitmdid.c.d;

import android.content.Context;

import com.bun.supplier.InnerIdSupplier;
import com.bun.supplier.SupplierListener;

// Class, field and native method names are bound by name from native code.
public class a implements InnerIdSupplier {

    private boolean e = false;

    private String b = "";
    private String c = "";
    private String d = "";

    private  Context a;
    private  SupplierListener f;

    /**
     * Only stores the context; no other setup happens in Java.
     */
    public a(Context context) {
        this.a = context;
    }

    static native Context access$3000(a supplier);

    static native String access$3700(a supplier, String name);

    static native void access$4400(a supplier);

    @Override
    public native void a (SupplierListener listener);

    @Override
    public native boolean a ();

    private native void b();

    @Override
    public native boolean isSupported();

    @Override
    public native String getOAID() ;

    @Override
    public native String getAAID();

    @Override
    public native String getVAID();

    @Override
    public native String getUDID();

    @Override
    public native void shutDown();

}
