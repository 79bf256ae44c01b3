package br.com.alnevan.cte;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java de imprimir complex type.
 * 
 * <p>
 * O seguinte fragmento do esquema especifica o conteúdo esperado contido
 * dentro desta classe.
 * 
 * <pre>
 * &lt;complexType name="imprimir"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="cnpjEmitente" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="nrDocumento" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="nrSerie" type="{http://www.w3.org/2001/XMLSchema}short"/&gt;
 *         &lt;element name="usuario" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "imprimir", propOrder = { "cnpjEmitente", "nrDocumento",
		"nrSerie", "usuario" })
public class Imprimir {

	// Fields are bound directly (FIELD access) and must keep the names listed in propOrder. A null
	// String omits its optional element.
	protected String cnpjEmitente;
	protected String nrDocumento;
	// A primitive is never null, so nrSerie is always serialized. An unset value goes out as 0,
	// the same on the wire as a real series 0.
	protected short nrSerie;
	protected String usuario;

	public String getCnpjEmitente() {
		return cnpjEmitente;
	}

	public void setCnpjEmitente(String value) {
		this.cnpjEmitente = value;
	}

	public String getNrDocumento() {
		return nrDocumento;
	}

	public void setNrDocumento(String value) {
		this.nrDocumento = value;
	}

	public short getNrSerie() {
		return nrSerie;
	}

	public void setNrSerie(short value) {
		this.nrSerie = value;
	}

	public String getUsuario() {
		return usuario;
	}

	public void setUsuario(String value) {
		this.usuario = value;
	}

}
