/*
 * Holds the single chave parameter of the CT-e registrarIp call as a JAXB field; the answer is a
 * RetPadrao, and the test shows a blank key answered with an error code.
 */
package br.com.alnevan.cte;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Request wrapper of the registrarIp operation.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "registrarIp", propOrder = { "chave" })
public class RegistrarIp {

	protected String chave;

	public String getChave() {
		return chave;
	}

	public void setChave(String value) {
		this.chave = value;
	}

}
