/*
 * Publishes ServidorImpressao's endpoints once for the whole class on a free local port, builds
 * JAX-WS client proxies for the CT-e and NF-e interfaces from the published WSDL, and checks the
 * codigo and mensagem of each operation. Server state lives across the tests, so each test uses
 * its own document numbers and does not depend on the order JUnit runs them in.
 */
package br.com.alnevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import br.com.alnevan.cte.WSImpressao;
import br.com.alnevan.nfe.WSImpressaoNF;
import br.com.alnevan.stub.ServidorImpressao;

import java.net.ServerSocket;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Endpoint;
import javax.xml.ws.Service;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Calls the print web services through JAX-WS proxies of the project's interfaces, against the
 * stand-in server on a free local port.
 */
public class ImpressaoWSTest {

    /**
     * Kept so every published endpoint can be stopped after the last test.
     */
    private static Endpoint[] endpoints;
    private static WSImpressao cte;
    private static WSImpressaoNF nfe;

    @BeforeClass
    public static void publicar() throws Exception {
        // Binding port 0 makes the system pick an unused port; the socket is closed at once so the
        // endpoints can bind that port.
        int porta;
        try (ServerSocket s = new ServerSocket(0)) {
            porta = s.getLocalPort();
        }
        endpoints = ServidorImpressao.publicar(porta);
        String base = "http://localhost:" + porta;
        // The namespace and service name must match what the published endpoint declares in its
        // WSDL, or the port cannot be found.
        cte = Service.create(new URL(base + "/cte?wsdl"), new QName("http://www.alnevan.com.br/cte", "WSImpressaoService"))
                .getPort(WSImpressao.class);
        nfe = Service.create(new URL(base + "/nfe?wsdl"), new QName("http://www.alnevan.com.br/nfe", "WSImpressaoNFService"))
                .getPort(WSImpressaoNF.class);
    }

    @AfterClass
    public static void parar() {
        // Stopping each endpoint frees the port for later test classes.
        for (Endpoint e : endpoints) {
            e.stop();
        }
    }

    @Test
    public void cteImprimeConfirmaRegistraEImprimeNoServidor() {
        // Passing the message as the assertion text makes a failure show the server's own reply.
        br.com.alnevan.cte.RetImpressao ret = cte.imprimir("11222333000181", "123", (short) 1, "joao");
        assertEquals(0, ret.getCodigo());
        assertTrue(ret.getMensagem(), ret.getMensagem().contains("11222333000181/123/1"));
        // Confirms the document printed just above; a confirmation only succeeds for a document
        // that was queued by imprimir.
        ret = cte.confirmar("11222333000181", "123", (short) 1, "srv1");
        assertEquals(0, ret.getCodigo());
        assertTrue(ret.getMensagem(), ret.getMensagem().contains("srv1"));
        // Confirming the same document a second time fails, so a successful confirmation takes it
        // off the queue.
        assertEquals(ServidorImpressao.ERRO, cte.confirmar("11222333000181", "123", (short) 1, "srv1").getCodigo());

        br.com.alnevan.cte.RetPadrao ip = cte.registrarIp("CHAVE-CTE");
        assertEquals(0, ip.getCodigo());
        // The server reports the caller's address, which is the loopback address for these local
        // calls.
        assertTrue(ip.getMensagem(), ip.getMensagem().contains("127.0.0.1"));
        // A blank key is refused with the error code.
        assertEquals(ServidorImpressao.ERRO, cte.registrarIp(" ").getCodigo());

        ret = cte.imprimirSrvPrint("35200111222333000181570010000001231000001234", "srv2");
        assertEquals(0, ret.getCodigo());
        assertTrue(ret.getMensagem(), ret.getMensagem().contains("srv2"));
    }

    @Test
    public void nfeImprimeConfirmaERegistra() {
        br.com.alnevan.nfe.RetImpressao ret = nfe.imprimir("11222333000181", "55", (short) 2, "maria");
        assertEquals(0, ret.getCodigo());
        assertEquals(0, nfe.confirmar("11222333000181", "55", (short) 2, "srv1").getCodigo());
        assertEquals(0, nfe.registrarIp("CHAVE-NFE").getCodigo());
        // A null first parameter is refused with the error code.
        assertEquals(ServidorImpressao.ERRO, nfe.imprimir(null, "56", (short) 2, "maria").getCodigo());
    }

    @Test
    public void confirmarDocumentoForaDaFilaDevolveErro() {
        // Number 999 is never sent to imprimir by any test, so it is never in the queue.
        br.com.alnevan.nfe.RetImpressao ret = nfe.confirmar("11222333000181", "999", (short) 1, "srv1");
        assertEquals(ServidorImpressao.ERRO, ret.getCodigo());
        assertTrue(ret.getMensagem(), ret.getMensagem().contains("não está na fila"));
    }
}
