package br.com.alnevan.cte;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Response wrapper of the imprimir operation; its result travels as the unqualified element
 * "return".
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "imprimirResponse", propOrder = { "_return" })
public class ImprimirResponse {

	@XmlElement(name = "return")
	protected RetImpressao _return;

	public RetImpressao getReturn() {
		return _return;
	}

	public void setReturn(RetImpressao value) {
		this._return = value;
	}

}
