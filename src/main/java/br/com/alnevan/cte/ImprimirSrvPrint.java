/*
 * Carries the two parameters of the imprimirSrvPrint call as plain JAXB fields, written in the
 * order chaveAcesso then servidorImpressao. The answer comes back in ImprimirSrvPrintResponse as a
 * RetImpressao; the test sends an access key and a print server name and finds that name in the
 * returned message.
 */
package br.com.alnevan.cte;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Request wrapper of the imprimirSrvPrint operation.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "imprimirSrvPrint", propOrder = { "chaveAcesso", "servidorImpressao" })
public class ImprimirSrvPrint {

	protected String chaveAcesso;
	protected String servidorImpressao;

	public String getChaveAcesso() {
		return chaveAcesso;
	}

	public void setChaveAcesso(String value) {
		this.chaveAcesso = value;
	}

	public String getServidorImpressao() {
		return servidorImpressao;
	}

	public void setServidorImpressao(String value) {
		this.servidorImpressao = value;
	}

}
