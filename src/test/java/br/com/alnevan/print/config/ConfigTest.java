/*
 * Each test copies the project's config/parametros.xml into a temporary config folder, starts the
 * window on that folder through Config.main and finds the new frame by polling. The test thread
 * reaches private components by reflection, changes them only through the event thread, and sends
 * clicks asynchronously, because a click may open a modal dialog that blocks until closed; such
 * dialogs are then found, read and answered from the test thread. Exit statuses and uncaught
 * errors go into two static queues that the interception set up once per class fills.
 */
package br.com.alnevan.print.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import br.com.alnevan.enumerations.TipoImpressora;
import br.com.alnevan.print.Impressora;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.security.Permission;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import javax.print.attribute.standard.MediaTray;
import javax.print.attribute.standard.PrintQuality;
import javax.print.attribute.standard.Sides;
import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.text.JTextComponent;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Drives the settings window as a user would, on a display (Xvfb) with the CUPS print queues.
 * Config ends the JVM after Salvar or a failed load; here System.exit from the event thread is
 * only recorded, and the modal dialogs are read and closed from the test thread.
 */
public class ConfigTest {

    /** Thrown in place of System.exit; an Error, so Config's catch (Exception) lets it pass. */
    static class Saida extends Error {
    }

    /**
     * A blocking queue so the test thread can wait up to 20 seconds for an exit status with poll.
     */
    private static final BlockingQueue<Integer> saidas = new LinkedBlockingQueue<>();
    /**
     * Any uncaught throwable other than Saida, from any thread; fechar fails the test if one
     * arrived.
     */
    private static final BlockingQueue<Throwable> erros = new LinkedBlockingQueue<>();

    /**
     * Gives each test a fresh folder, so a saved file never leaks into the next test.
     */
    @Rule
    public TemporaryFolder pasta = new TemporaryFolder();
    /**
     * The settings file of the current test, read back to check what Salvar wrote.
     */
    private File arquivo;
    /**
     * The window under test; reassigned each time the window is reopened.
     */
    private Config config;

    /**
     * The default handler sees errors thrown on the event thread, including each Saida, which it
     * drops because it only marks an intercepted exit.
     */
    @BeforeClass
    public static void interceptarSaida() {
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> {
            if (!(e instanceof Saida)) {
                erros.add(e);
            }
        });
        // Every other permission check passes, so only exits are changed.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                // checkExit is reached from Runtime.halt as well, so the stack is searched for
                // Runtime.exit to intercept exit calls only.
                boolean exit = StackWalker.getInstance().walk(s -> s.anyMatch(f -> f.getMethodName().equals("exit")
                        && f.getClassName().equals("java.lang.Runtime")));
                // Exits from any other thread go ahead and end the JVM as usual.
                if (exit && EventQueue.isDispatchThread()) {
                    saidas.add(status);
                    // Throwing stops the exit and unwinds the event handler that called it.
                    throw new Saida();
                }
            }
        });
    }

    @AfterClass
    public static void liberarSaida() {
        // Restores normal exits once every test of the class has run.
        System.setSecurityManager(null);
    }

    @Before
    public void abrir() throws Exception {
        saidas.clear();
        erros.clear();
        // Config.main is given the temporary root and reads config/parametros.xml under it, so the
        // copy must sit in a config subfolder.
        arquivo = new File(pasta.newFolder("config"), "parametros.xml");
        // The source path is relative to the working directory, so the tests expect to run from
        // the project root.
        Files.copy(Paths.get("config/parametros.xml"), arquivo.toPath());
        config = abrirJanela();
    }

    @After
    public void fechar() throws Exception {
        // Disposing every window, dialogs left open by a failed test included, keeps windows from
        // one test out of the next.
        EventQueue.invokeAndWait(() -> {
            for (Window w : Window.getWindows()) {
                w.dispose();
            }
        });
        // Comparing the text of the queue shows the collected exceptions in the failure message.
        assertEquals("exceções na janela", "[]", erros.toString());
    }

    /**
     * Config.main can return before the frame is shown, so this polls for a showing Config frame.
     */
    private Config abrirJanela() {
        Config.main(new String[] {pasta.getRoot().getPath()});
        return esperar(() -> {
            for (Frame f : Frame.getFrames()) {
                // The old frame may still be showing after an intercepted exit, so it is excluded
                // to return only the frame just opened.
                if (f instanceof Config && f.isShowing() && f != config) {
                    return (Config) f;
                }
            }
            return null;
        });
    }

    /**
     * Polls every 50 ms for up to 20 seconds and returns the first value that is neither null nor
     * Boolean.FALSE, so it serves both lookups and conditions; a condition returning true gives
     * back Boolean.TRUE.
     */
    private static <T> T esperar(Supplier<T> condicao) {
        long fim = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < fim) {
            T valor = condicao.get();
            if (valor != null && !Boolean.FALSE.equals(valor)) {
                return valor;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Reaching the deadline fails the test instead of waiting for ever.
        throw new AssertionError("tempo esgotado");
    }

    /** Reads a component of the window on the event thread, where the window was built. */
    @SuppressWarnings("unchecked")
    private <T> T campo(String nome) throws Exception {
        // getDeclaredField reaches Config's private components; a renamed field makes this throw
        // NoSuchFieldException.
        Field f = Config.class.getDeclaredField(nome);
        f.setAccessible(true);
        // A one-element array lets the lambda hand back a value, since it cannot assign a local
        // variable.
        Object[] valor = new Object[1];
        // The window is taken now, so the lambda reads the frame current at the call even if
        // config is reassigned later.
        Config janela = config;
        naJanela(() -> valor[0] = get(f, janela));
        return (T) valor[0];
    }

    /**
     * Wraps the checked reflection exception so the read can run inside a Runnable.
     */
    private static Object get(Field f, Object dono) {
        try {
            return f.get(dono);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Blocks until the action has run on the event thread; an exception thrown there comes back
     * wrapped, so assertions inside it still fail the test.
     */
    private static void naJanela(Runnable acao) throws Exception {
        EventQueue.invokeAndWait(acao);
    }

    /**
     * invokeLater and not invokeAndWait: a click that opens a modal dialog would block the event
     * until the dialog closes and hang the test thread.
     */
    private void clicar(String botao) throws Exception {
        AbstractButton b = campo(botao);
        EventQueue.invokeLater(b::doClick);
    }

    /**
     * Depth-first search that returns the first component of the type found, or null when none is.
     */
    private static <T extends Component> T procurar(Container c, Class<T> tipo) {
        for (Component filho : c.getComponents()) {
            if (tipo.isInstance(filho)) {
                return tipo.cast(filho);
            }
            if (filho instanceof Container) {
                T achado = procurar((Container) filho, tipo);
                if (achado != null) {
                    return achado;
                }
            }
        }
        return null;
    }

    /** Waits for the next modal dialog that holds a T, hands it back and leaves the dialog open. */
    private static <T extends Component> T dialogo(Class<T> tipo) {
        // Only showing JDialogs are searched, so the main frame and closed dialogs are never
        // matched.
        return esperar(() -> {
            for (Window w : Window.getWindows()) {
                T achado = w instanceof JDialog && w.isShowing() ? procurar((JDialog) w, tipo) : null;
                if (achado != null) {
                    return achado;
                }
            }
            return null;
        });
    }

    /** Reads the message of the JOptionPane now shown and closes it with OK. */
    private static String mensagem() throws Exception {
        JOptionPane painel = dialogo(JOptionPane.class);
        // String.valueOf covers messages that are not strings and a null message.
        String texto = String.valueOf(painel.getMessage());
        // Setting the value answers the option pane, which closes its dialog.
        naJanela(() -> painel.setValue(JOptionPane.OK_OPTION));
        // Waiting until the pane is hidden keeps the next dialogo call from finding this same pane
        // again.
        esperar(() -> !painel.isShowing());
        return texto;
    }

    private static void escrever(JTextComponent campo, String texto) throws Exception {
        naJanela(() -> campo.setText(texto));
    }

    private String arquivoSalvo() throws Exception {
        // Decoded as UTF-8 so saved text with accents compares as written.
        return new String(Files.readAllBytes(arquivo.toPath()), "UTF-8");
    }

    /**
     * The expected values are those of the project's config/parametros.xml as copied in abrir.
     */
    @Test
    public void abreMostrandoOsValoresDoArquivo() throws Exception {
        assertEquals("9100", ((JTextField) campo("txtPorta")).getText());
        assertEquals(30, ((JSpinner) campo("nrMaxItens")).getValue());
        assertTrue(((JCheckBox) campo("cbImprimeDANFE")).isSelected());
        assertEquals("http://localhost:8085/cte", ((JTextField) campo("txtURLCTe")).getText());
    }

    /**
     * abrir already opened a window; this second start, on a folder with no settings file, must
     * show the load error and ask to exit with status 1.
     */
    @Test
    public void semArquivoMostraErroESai1() throws Exception {
        Files.delete(arquivo.toPath());
        Config.main(new String[] {pasta.getRoot().getPath()});
        assertTrue(mensagem().startsWith("Erro ao carregar o arquivo de configuracao"));
        assertEquals(Integer.valueOf(1), saidas.poll(20, TimeUnit.SECONDS));
    }

    /**
     * clicar toggles each checkbox, so the checks after reopening need both boxes unchecked in the
     * copied file.
     */
    @Test
    public void salvarGravaOsDadosEOsMostraAoReabrir() throws Exception {
        escrever(campo("txtPorta"), "9200");
        escrever(campo("txtPastaModelo"), "/opt/modelos");
        escrever(campo("txtURLCTe"), "http://localhost:9000/cte");
        escrever(campo("txtUsuarioCTe"), "usuario-cte");
        escrever(campo("txtChaveCTe"), "CHAVE");
        JSpinner threads = campo("spThreadsImp");
        naJanela(() -> threads.setValue(4));
        clicar("cbConfImpWS");
        clicar("cbAtualizaIpCTe");
        clicar("btnSalvar");
        // Salvar reports success and then asks to exit with 0; the frame stays up because the exit
        // is intercepted.
        assertTrue(mensagem().startsWith("Configuração realizada com sucesso!"));
        assertEquals(Integer.valueOf(0), saidas.poll(20, TimeUnit.SECONDS));

        config = abrirJanela();
        assertEquals("9200", ((JTextField) campo("txtPorta")).getText());
        assertEquals("/opt/modelos", ((JTextField) campo("txtPastaModelo")).getText());
        assertEquals("usuario-cte", ((JTextField) campo("txtUsuarioCTe")).getText());
        assertEquals(4, ((JSpinner) campo("spThreadsImp")).getValue());
        assertTrue(((JCheckBox) campo("cbConfImpWS")).isSelected());
        assertTrue(((JCheckBox) campo("cbAtualizaIpCTe")).isSelected());
        // Checks the raw XML as well, since reopening alone would not show where the URL was
        // stored.
        assertTrue(arquivoSalvo().contains("<endereco>http://localhost:9000/cte</endereco>"));
    }

    /**
     * approveSelection closes the chooser with the given folder as if the user had picked it.
     */
    private void escolherPasta(String botao, File escolhida) throws Exception {
        clicar(botao);
        JFileChooser escolha = dialogo(JFileChooser.class);
        naJanela(() -> {
            escolha.setSelectedFile(escolhida);
            escolha.approveSelection();
        });
    }

    /**
     * The chosen paths reach Parametros on the event thread after the chooser closes, so the
     * checks poll rather than read at once.
     */
    @Test
    public void botoesEscolhemAsPastasDoPdfEDoLayout() throws Exception {
        File pdf = pasta.newFolder("pdf");
        File modelos = pasta.newFolder("modelos");
        clicar("cbArmazenaDANFE");
        escolherPasta("btnFC", pdf);
        esperar(() -> pdf.getPath().equals(config.getParametros().getPastaDANFE()));
        escolherPasta("btnFC2", modelos);
        esperar(() -> modelos.getPath().equals(config.getParametros().getPastaModelo()));
        assertTrue(config.getParametros().isArmazenaDANFE());
    }

    /**
     * Errors come one at a time: the bad URL is reported first, and only once it is fixed does the
     * missing key for IP updating appear. The window stays open, no exit is asked, and the file
     * keeps its old bytes.
     */
    @Test
    public void salvarRecusaUrlInvalidaEAtualizacaoDeIpSemChave() throws Exception {
        String antes = arquivoSalvo();
        escrever(campo("txtURL"), "endereco sem protocolo");
        clicar("btnSalvar");
        assertTrue(mensagem().startsWith("URL Inválida!"));

        escrever(campo("txtURL"), "http://localhost:8085/nfe");
        clicar("cbAtualizaIpNFe");
        clicar("btnSalvar");
        assertTrue(mensagem().startsWith("É necessário informar a chave de registro"));
        assertTrue(config.isShowing());
        assertTrue(saidas.isEmpty());
        assertEquals(antes, arquivoSalvo());
    }

    /**
     * Needs at least one installed print queue and uses the first one offered. After reload the
     * chosen indexes come back as NORMAL_CONTINGENCIA, Sides.DUPLEX and PrintQuality.HIGH, the
     * last two written as "two-sided-long-edge" and "high".
     */
    @Test
    public void adicionaImpressoraSalvaERecusaRepetidaOuBandejaNaoSuportada() throws Exception {
        JComboBox<?> nomes = campo("selNomeImp");
        assertTrue("nenhuma fila CUPS instalada", nomes.getItemCount() > 0);
        String nome = (String) nomes.getItemAt(0);
        JComboBox<?> tipo = campo("selTipoImp");
        JComboBox<?> lados = campo("selTipoImpressao");
        JComboBox<?> qualidade = campo("selQualidadeImpressao");
        naJanela(() -> {
            tipo.setSelectedIndex(1);
            lados.setSelectedIndex(1);
            qualidade.setSelectedIndex(2);
        });
        clicar("btnAddPrinter");
        JTable tabela = campo("tableImpressoras");
        esperar(() -> tabela.getRowCount() == 1);
        assertEquals(nome, tabela.getValueAt(0, 0));

        clicar("btnAddPrinter");
        // Adding the same queue again is refused, since the printer is already in the table.
        assertEquals("Essa impressora já foi adicionada", mensagem());

        // The Laser_Teste queue offers only its own named trays, none of the standard ones.
        naJanela(() -> config.getParametros().getImpressorasObserver().clear());
        // Toggling cbUsaBandNormal away from its first state makes the add fail with a normal-tray
        // message and leaves the table empty.
        clicar("cbUsaBandNormal");
        clicar("btnAddPrinter");
        assertTrue(mensagem().startsWith("Bandeja normal: "));
        naJanela(() -> assertEquals(0, tabela.getRowCount()));

        // With the box back in its first state the add succeeds, and the reloaded printer holds
        // MediaTray.TOP as its normal tray.
        clicar("cbUsaBandNormal");
        clicar("btnAddPrinter");
        esperar(() -> tabela.getRowCount() == 1);
        clicar("btnSalvar");
        // Closes the success dialog; waiting for the exit status that follows makes sure the file
        // is written before it is read.
        mensagem();
        saidas.poll(20, TimeUnit.SECONDS);
        String salvo = arquivoSalvo();
        assertTrue(salvo, salvo.contains("<sideImpressao>two-sided-long-edge</sideImpressao>"));
        assertTrue(salvo, salvo.contains("<qualidadeImpressao>high</qualidadeImpressao>"));

        config = abrirJanela();
        Impressora lida = config.getParametros().getImpressoras().get(0);
        assertEquals(nome, lida.getNome());
        assertEquals(TipoImpressora.NORMAL_CONTINGENCIA, lida.getTpImpressora());
        assertEquals(Sides.DUPLEX, lida.getSideImpressao());
        assertEquals(PrintQuality.HIGH, lida.getQualidadeImpressao());
        assertEquals(MediaTray.TOP, lida.getBandejaNormal());
    }

    /** Reopens the window on a file that already holds one printer. */
    private JTable abrirComImpressora() throws Exception {
        // Appends one printer element before the closing root tag, with "main" and "manual" as the
        // tray names that the Bandeja adapter reads back.
        String xml = arquivoSalvo().replace("</parametros>", "<impressoras><nome>Laser_Teste</nome>"
                + "<formulario>LASER</formulario><tpImpressora>NORMAL_CONTINGENCIA</tpImpressora>"
                + "<bandejaNormal>main</bandejaNormal><bandejaContingencia>manual</bandejaContingencia>"
                + "<usarBandejaNormalDefault>false</usarBandejaNormalDefault>"
                + "<usarBandejaContingenciaDefault>true</usarBandejaContingenciaDefault></impressoras></parametros>");
        Files.write(arquivo.toPath(), xml.getBytes("UTF-8"));
        config = abrirJanela();
        JTable tabela = campo("tableImpressoras");
        // Selects the only row so that removal and the double click act on that printer.
        naJanela(() -> tabela.setRowSelectionInterval(0, 0));
        return tabela;
    }

    @Test
    public void duploCliqueMostraAImpressora() throws Exception {
        JTable tabela = abrirComImpressora();
        // A press with click count 2 at (5, 5) lands on the first row; invokeLater again because
        // it opens a dialog.
        EventQueue.invokeLater(() -> tabela.dispatchEvent(new MouseEvent(tabela, MouseEvent.MOUSE_PRESSED,
                System.currentTimeMillis(), 0, 5, 5, 2, false, MouseEvent.BUTTON1)));
        // Only the name, type, form and normal tray are shown for this printer; the contingency
        // tray is not in the message.
        assertEquals("Impressora:\t Laser_Teste\nTipo:\t NORMAL_CONTINGENCIA\nFormulário:\t LASER"
                + "\nBandeja Normal: \tmain", mensagem());
    }

    @Test
    public void removeAImpressoraSelecionada() throws Exception {
        JTable tabela = abrirComImpressora();
        clicar("btnRemovePrinter");
        esperar(() -> tabela.getRowCount() == 0);
        // Removing in the window also empties the list that Salvar would write.
        assertTrue(config.getParametros().getImpressoras().isEmpty());
    }

    /**
     * Cancelling only disposes the window: the edited port is not written and no exit is asked.
     */
    @Test
    public void cancelarFechaSemGravar() throws Exception {
        String antes = arquivoSalvo();
        escrever(campo("txtPorta"), "1");
        clicar("btnConfigLater");
        esperar(() -> !config.isDisplayable());
        assertEquals(antes, arquivoSalvo());
        assertTrue(saidas.isEmpty());
    }
}
