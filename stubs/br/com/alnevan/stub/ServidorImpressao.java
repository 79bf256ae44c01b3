/*
 * STAND-IN: not the real print web service. The real NF-e and CT-e print services command remote
 * print servers and cannot be reached here, so this small server takes their place on this
 * machine for tries and tests: it keeps the registered addresses and the print queue in memory
 * and answers each request from that state. Start: see README.
 */
package br.com.alnevan.stub;

import br.com.alnevan.cte.WSImpressao;
import br.com.alnevan.nfe.WSImpressaoNF;

import com.sun.net.httpserver.HttpExchange;
import com.sun.xml.ws.developer.JAXWSProperties;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import javax.annotation.Resource;
import javax.jws.WebService;
import javax.xml.ws.Endpoint;
import javax.xml.ws.WebServiceContext;

/**
 * Publishes both print services: http://localhost:PORT/cte and http://localhost:PORT/nfe. Code 0
 * answers a request that was done, ERRO one that was refused, with the reason in the message.
 */
public class ServidorImpressao {

    public static final int ERRO = 1;

    public static void main(String[] args) {
        int porta = args.length > 0 ? Integer.parseInt(args[0]) : 8085;
        publicar(porta);
        System.out.println("Stand-in print web service: http://localhost:" + porta + "/cte?wsdl and http://localhost:" + porta + "/nfe?wsdl");
    }

    public static Endpoint[] publicar(int porta) {
        return new Endpoint[] {
            Endpoint.publish("http://localhost:" + porta + "/cte", new Cte()),
            Endpoint.publish("http://localhost:" + porta + "/nfe", new Nfe())
        };
    }

    /**
     * One service's state: the caller's address under each key, and each queued document with
     * the server that confirmed its printing (null while it waits).
     */
    static class Fila {

        private final Map<String, String> ips = new HashMap<>();
        private final Map<String, String> documentos = new HashMap<>();

        synchronized String registrarIp(String chave, WebServiceContext contexto) {
            exigir(chave, "chave");
            HttpExchange troca = (HttpExchange) contexto.getMessageContext().get(JAXWSProperties.HTTP_EXCHANGE);
            String ip = troca.getRemoteAddress().getAddress().getHostAddress();
            ips.put(chave, ip);
            return "IP " + ip + " registrado para a chave " + chave;
        }

        synchronized String imprimir(String cnpjEmitente, String nrDocumento, short nrSerie, String usuario) {
            exigir(cnpjEmitente, "cnpjEmitente");
            exigir(nrDocumento, "nrDocumento");
            return enfileirar(documento(cnpjEmitente, nrDocumento, nrSerie)) + " por " + usuario;
        }

        synchronized String imprimirSrvPrint(String chaveAcesso, String servidorImpressao) {
            exigir(chaveAcesso, "chaveAcesso");
            return enfileirar(chaveAcesso) + " para o servidor " + servidorImpressao;
        }

        synchronized String confirmar(String cnpjEmitente, String nrDocumento, short nrSerie, String servidor) {
            String documento = documento(cnpjEmitente, nrDocumento, nrSerie);
            if (!documentos.containsKey(documento)) {
                throw new IllegalArgumentException("Documento " + documento + " não está na fila de impressão");
            }
            if (documentos.get(documento) != null) {
                throw new IllegalArgumentException("Documento " + documento + " já confirmado por " + documentos.get(documento));
            }
            documentos.put(documento, String.valueOf(servidor));
            return "Documento " + documento + " impresso por " + servidor;
        }

        private String enfileirar(String documento) {
            documentos.put(documento, null);
            return "Documento " + documento + " na fila de impressão";
        }

        private static String documento(String cnpjEmitente, String nrDocumento, short nrSerie) {
            return cnpjEmitente + "/" + nrDocumento + "/" + nrSerie;
        }

        private static void exigir(String valor, String nome) {
            if (valor == null || valor.trim().isEmpty()) {
                throw new IllegalArgumentException(nome + " não informado");
            }
        }
    }

    @WebService(endpointInterface = "br.com.alnevan.cte.WSImpressao", targetNamespace = "http://www.alnevan.com.br/cte",
            serviceName = "WSImpressaoService", portName = "WSImpressaoPort")
    public static class Cte implements WSImpressao {

        private final Fila fila = new Fila();
        @Resource
        private WebServiceContext contexto;

        public br.com.alnevan.cte.RetImpressao imprimir(String cnpjEmitente, String nrDocumento, short nrSerie, String usuario) {
            return resposta(new br.com.alnevan.cte.RetImpressao(), () -> fila.imprimir(cnpjEmitente, nrDocumento, nrSerie, usuario));
        }

        public br.com.alnevan.cte.RetImpressao confirmar(String cnpjEmitente, String nrDocumento, short nrSerie, String servidor) {
            return resposta(new br.com.alnevan.cte.RetImpressao(), () -> fila.confirmar(cnpjEmitente, nrDocumento, nrSerie, servidor));
        }

        public br.com.alnevan.cte.RetPadrao registrarIp(String chave) {
            return resposta(new br.com.alnevan.cte.RetPadrao(), () -> fila.registrarIp(chave, contexto));
        }

        public br.com.alnevan.cte.RetImpressao imprimirSrvPrint(String chaveAcesso, String servidorImpressao) {
            return resposta(new br.com.alnevan.cte.RetImpressao(), () -> fila.imprimirSrvPrint(chaveAcesso, servidorImpressao));
        }

        private static <R extends br.com.alnevan.cte.RetPadrao> R resposta(R ret, Callable<String> pedido) {
            try {
                ret.setMensagem(pedido.call());
            } catch (Exception e) {
                ret.setCodigo(ERRO);
                ret.setMensagem(e.getMessage());
            }
            return ret;
        }
    }

    @WebService(endpointInterface = "br.com.alnevan.nfe.WSImpressaoNF", targetNamespace = "http://www.alnevan.com.br/nfe",
            serviceName = "WSImpressaoNFService", portName = "WSImpressaoNFPort")
    public static class Nfe implements WSImpressaoNF {

        private final Fila fila = new Fila();
        @Resource
        private WebServiceContext contexto;

        public br.com.alnevan.nfe.RetImpressao imprimir(String cnpjEmitente, String nrDocumento, short nrSerie, String usuario) {
            return resposta(new br.com.alnevan.nfe.RetImpressao(), () -> fila.imprimir(cnpjEmitente, nrDocumento, nrSerie, usuario));
        }

        public br.com.alnevan.nfe.RetImpressao confirmar(String cnpjEmitente, String nrDocumento, short nrSerie, String servidor) {
            return resposta(new br.com.alnevan.nfe.RetImpressao(), () -> fila.confirmar(cnpjEmitente, nrDocumento, nrSerie, servidor));
        }

        public br.com.alnevan.nfe.RetPadrao registrarIp(String chave) {
            return resposta(new br.com.alnevan.nfe.RetPadrao(), () -> fila.registrarIp(chave, contexto));
        }

        private static <R extends br.com.alnevan.nfe.RetPadrao> R resposta(R ret, Callable<String> pedido) {
            try {
                ret.setMensagem(pedido.call());
            } catch (Exception e) {
                ret.setCodigo(ERRO);
                ret.setMensagem(e.getMessage());
            }
            return ret;
        }
    }
}
