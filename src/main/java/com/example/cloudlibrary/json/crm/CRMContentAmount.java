/*
 * Serializable holder of three Double amounts whose getters return 0.0 in place of null, so
 * callers can unbox them directly.
 */
package com.example.cloudlibrary.json.crm;

import java.io.Serializable;

public class CRMContentAmount implements Serializable{
	private static final long serialVersionUID = -392145303055119041L;
	private Double supplier;
     private Double end;
     private Double payment;

     public Double getSupplier() {
          // The ternary mixes int 0 with Double, so both branches become double and the result is
          // reboxed; null gives 0.0, and 12.5 stays 12.5.
          return supplier==null?0:supplier;
     }
     public void setSupplier(Double supplier) {
          this.supplier = supplier;
     }
     public Double getEnd() {
          return end==null?0:end;
     }

     public void setEnd(Double end) {
          this.end = end;
     }

     public Double getPayment() {
          return payment==null?0:payment;
     }

     public void setPayment(Double payment) {
          this.payment = payment;
     }
}
