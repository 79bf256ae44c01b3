package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Answer of the print web service: a status code, 0 when the request was done, and a message.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "retPadrao", propOrder = { "codigo", "mensagem" })
public class RetPadrao {

	protected int codigo;
	protected String mensagem;

	public int getCodigo() {
		return codigo;
	}

	public void setCodigo(int value) {
		this.codigo = value;
	}

	public String getMensagem() {
		return mensagem;
	}

	public void setMensagem(String value) {
		this.mensagem = value;
	}

}
