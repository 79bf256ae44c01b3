package br.com.alnevan.cte;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Response wrapper of the registrarIp operation; its result travels as the unqualified element
 * "return".
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "registrarIpResponse", propOrder = { "_return" })
public class RegistrarIpResponse {

	@XmlElement(name = "return")
	protected RetPadrao _return;

	public RetPadrao getReturn() {
		return _return;
	}

	public void setReturn(RetPadrao value) {
		this._return = value;
	}

}
