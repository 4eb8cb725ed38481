// Stand-in for the OAID vendor's listener interface, which no registry serves.
package com.bun.supplier;

public interface SupplierListener {
}
