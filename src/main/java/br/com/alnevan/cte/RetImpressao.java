package br.com.alnevan.cte;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Answer of the printing and confirmation operations.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "retImpressao")
public class RetImpressao extends RetPadrao {

}
