// Stand-in for the OAID vendor's supplier interface, which no registry serves.
package com.bun.supplier;

public interface InnerIdSupplier {

    void a(SupplierListener listener);

    boolean a();

    boolean isSupported();

    String getOAID();

    String getAAID();

    String getVAID();

    String getUDID();

    void shutDown();
}
