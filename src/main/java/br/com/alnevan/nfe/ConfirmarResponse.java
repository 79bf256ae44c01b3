package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Response wrapper of the confirmar operation; its result travels as the unqualified element
 * "return".
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "confirmarResponse", propOrder = { "_return" })
public class ConfirmarResponse {

	@XmlElement(name = "return")
	protected RetImpressao _return;

	public RetImpressao getReturn() {
		return _return;
	}

	public void setReturn(RetImpressao value) {
		this._return = value;
	}

}
