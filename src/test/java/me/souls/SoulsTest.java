/*
 * Runs the Souls plugin end to end through the console-scripted Servidor and checks what comes
 * out. Each test boots a fresh server on its own temporary folder and feeds it script lines such
 * as join, hold, click and /souls commands. It then checks the printed output, the YAML files
 * under plugins/Souls and the Souls table in a local MySQL database. iniciar drops that table
 * before each boot, so every test starts with no stored souls, and parar stops the server's task
 * thread afterwards. Helpers restart the server in place, patch config.yml by text replacement and
 * read balances straight from the plugin's player manager.
 */
package me.souls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import servidor.Servidor;

public class SoulsTest {

	/**
	 * JUnit gives each test a new root and deletes it afterwards, so nothing written under
	 * plugins/Souls carries over from one test to the next.
	 */
	@Rule
	public TemporaryFolder pasta = new TemporaryFolder();
	/**
	 * Replaced on each ligar, and the Servidor constructor also installs itself as the Bukkit
	 * server.
	 */
	private Servidor servidor;

	@Before
	public void iniciar() throws Exception {
		// Opens its own JDBC connection, so it works before any server exists, and it runs before
		// ligar so the plugin enables against a missing table.
		sql("DROP TABLE IF EXISTS Souls");
		ligar();
	}

	@After
	public void parar() throws Exception {
		servidor.parar();
	}

	private void ligar() throws Exception {
		servidor = new Servidor(pasta.getRoot());
		servidor.carregar();
	}

	/**
	 * Keeps the same temporary folder, so config.yml edits and itens.yml survive the restart. The
	 * new Servidor starts with no joined players and no spawned entity, so tests join players
	 * again after it.
	 */
	private void reiniciar() throws Exception {
		parar();
		ligar();
	}

	/**
	 * Servidor.executar clears its buffer on every call, so the output is gathered here line by
	 * line. A line it cannot run adds a "não entendi" message instead of throwing.
	 */
	private String rodar(String... linhas) {
		StringBuilder saida = new StringBuilder();
		for (String linha : linhas) {
			saida.append(servidor.executar(linha));
		}
		return saida.toString();
	}

	private File arquivo(String nome) {
		return new File(pasta.getRoot(), "plugins/Souls/" + nome);
	}

	/**
	 * Replaces every occurrence in the raw file text. If de does not occur, the file is rewritten
	 * unchanged and nothing fails, so a typo in de goes unnoticed.
	 */
	private void config(String de, String para) throws Exception {
		String texto = new String(Files.readAllBytes(arquivo("config.yml").toPath()), StandardCharsets.UTF_8);
		Files.write(arquivo("config.yml").toPath(), texto.replace(de, para).getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * Any statement not starting with the exact text SELECT is executed and gives null. A SELECT
	 * gives each row as first column "=" second column followed by a space, so two rows give
	 * "Ana=0 Bia=4 " and no rows give "". The second column is read with getInt, so it must be
	 * numeric.
	 */
	private String sql(String comando) throws Exception {
		try (Connection c = DriverManager.getConnection("jdbc:mysql://localhost:3306/souls", "souls", "souls")) {
			if (!comando.startsWith("SELECT")) {
				c.createStatement().execute(comando);
				return null;
			}
			String linhas = "";
			for (ResultSet rs = c.createStatement().executeQuery(comando); rs.next();) {
				linhas += rs.getString(1) + "=" + rs.getInt(2) + " ";
			}
			return linhas;
		}
	}

	/**
	 * Reads the plugin's in-memory balance, not the database row.
	 */
	private int almas(String jogador) {
		return Souls.getPlayerManager().get(jogador).getSouls();
	}

	/**
	 * Leaves Ana joined as op and holding the sword, which later steps of the calling tests rely
	 * on. hold turns &b into §b for the display name, and the item is registered as Espada worth
	 * 10.
	 */
	private String criarEspada() {
		return rodar("join Ana op", "Ana hold DIAMOND_SWORD 1 &bEspada", "Ana enchant DAMAGE_ALL 5", "Ana /souls criar Espada 10");
	}

	@Test
	public void enableCriaConfigItensETabela() throws Exception {
		assertTrue(arquivo("config.yml").exists());
		// itens.yml must exist with an Itens section that has no keys.
		assertTrue(YamlConfiguration.loadConfiguration(arquivo("itens.yml")).getConfigurationSection("Itens").getKeys(false).isEmpty());
		assertEquals("", sql("SELECT nick, souls FROM Souls"));
		// With port 1 the database cannot be reached. The test expects the plugin to disable
		// itself then, and Servidor.disablePlugin drops it, so executar reports /souls as an
		// unknown command.
		config("port: 3306", "port: 1");
		reiniciar();
		assertTrue(rodar("join Ana op", "Ana /souls").contains("comando desconhecido: /souls"));
	}

	@Test
	public void ajuda() {
		assertTrue(rodar("join Bia", "Bia /souls").contains("§e/souls mercado/shop/loja"));
	}

	@Test
	public void adminAjudaSoComPermissao() {
		assertTrue(rodar("join Ana op", "Ana /souls admin").contains("§e/souls admin remove <nome> <valor>"));
		rodar("join Bia", "Bia hold DIAMOND 1");
		// Bia is not op, and the stub Jogador grants permissions only to ops. Each command must
		// print the refusal as its only line, and the asserts after the loop confirm that criar
		// and admin add changed nothing.
		for (String comando : new String[] { "admin", "reload", "npc SKELETON", "criar Diamante 1", "deletar Diamante", "admin add Bia 5" }) {
			String saida = rodar("Bia /souls " + comando);
			assertTrue(comando, saida.contains("não tem permissão") && saida.split("\n").length == 1);
		}
		assertNull(Souls.getItemManager().get("Diamante"));
		assertEquals(0, almas("Bia"));
	}

	@Test
	public void reloadLeConfigDeNovo() throws Exception {
		// Changes the market title; only the reload, with no restart, must make /souls loja show
		// the new one.
		config("Mercado de Almas", "Loja Nova");
		assertTrue(rodar("join Ana op", "Ana /souls reload").contains("recarregada"));
		assertTrue(rodar("Ana /souls loja").contains("abriu \"§8Loja Nova\""));
	}

	@Test
	public void criarSalvaItemEmItens() {
		assertTrue(criarEspada().contains("criou um item chamado Espada"));
		FileConfiguration itens = YamlConfiguration.loadConfiguration(arquivo("itens.yml"));
		// Data is stored as material:durability:amount, so the one held sword becomes
		// DIAMOND_SWORD:0:1. The name is stored with & codes rather than §.
		assertEquals("DIAMOND_SWORD:0:1", itens.getString("Itens.Espada.Data"));
		assertEquals("&bEspada", itens.getString("Itens.Espada.Nome"));
		assertEquals("[DAMAGE_ALL:5]", itens.getStringList("Itens.Espada.Encantos").toString());
		assertEquals(10, itens.getInt("Itens.Espada.Valor"));
	}

	@Test
	public void criarRecusaValorInvalidoENomeRepetido() {
		criarEspada();
		// dez is not a number, so the value check must refuse it before the name is looked at.
		assertTrue(rodar("Ana /souls criar Outra dez").contains("Digite apenas números"));
		assertTrue(rodar("Ana /souls criar Espada 20").contains("Já existe um item chamado Espada"));
		// After both refusals only the first Espada remains, with its value still 10.
		assertEquals("[Espada]", YamlConfiguration.loadConfiguration(arquivo("itens.yml")).getConfigurationSection("Itens").getKeys(false).toString());
		assertEquals(10, Souls.getItemManager().get("Espada").getValor());
	}

	@Test
	public void deletarTiraItemDoMercadoEDeItens() {
		criarEspada();
		assertTrue(rodar("Ana /souls deletar Espada").contains("deletou o item Espada"));
		assertTrue(rodar("Ana /souls deletar Espada").contains("Não existe um item chamado Espada"));
		// The market opened after deletion must list no items: the title line is followed directly
		// by Ana's own inventory header.
		assertTrue(rodar("Ana /souls loja", "Ana look").contains("aberto: \"§8Mercado de Almas\"\nitens de Ana:"));
		assertNull(YamlConfiguration.loadConfiguration(arquivo("itens.yml")).getString("Itens.Espada.Data"));
	}

	@Test
	public void adminMudaAlmas() {
		rodar("join Ana op", "join Bia");
		assertTrue(rodar("Ana /souls admin add Bia 5").contains("incrementou 5"));
		assertTrue(rodar("Ana /souls admin remove Bia 2").contains("removeu 2"));
		assertEquals(3, almas("Bia"));
		// Caio never joined, so the lookup must fail.
		assertTrue(rodar("Ana /souls admin add Caio 5").contains("O player Caio não existe"));
		assertTrue(rodar("Ana /souls admin add Bia x").contains("Digite apenas números"));
		assertTrue(rodar("Ana /souls admin remove Bia x").contains("Digite apenas números"));
		// The balance went 0 + 5 - 2 = 3, so removing 4 must be refused and leave 3.
		assertTrue(rodar("Ana /souls admin remove Bia 4").contains("não tem almas suficientes"));
		assertEquals(3, almas("Bia"));
	}

	@Test
	public void npcCriaMercador() {
		// ZOMBIE is not among the allowed types, so the allowed list is printed and nothing is
		// spawned; the next line therefore still prints null.
		assertTrue(rodar("join Ana op", "Ana /souls npc ZOMBIE").contains("NPCS DISPONÍVEIS: SKELETON, WITHER_SKELETON, WITCH"));
		assertEquals("null\n", rodar("npc"));
		rodar("Ana /souls npc WITCH");
		// Only the prefix is compared, so any effects listed after SLOW 255 do not affect the
		// result.
		assertTrue(rodar("npc").startsWith("WITCH em 0.0, 64.0, 0.0: nome \"§b§lMercador de Almas\" visível=true, mão=STONE_SWORD, IA=false, "
				+ "colidível=false, pega itens=false, fogo=0, velocidade=0,0,0, efeitos=[SLOW 255"));
	}

	@Test
	public void joinCriaRegistroOuMantemAlmas() throws Exception {
		// The inserted row must be loaded on join rather than overwritten, while Bia, who has no
		// row, starts at 0.
		sql("INSERT INTO Souls VALUES ('Ana', 7)");
		reiniciar();
		rodar("join Ana", "join Bia");
		assertEquals(7, almas("Ana"));
		assertEquals(0, almas("Bia"));
	}

	@Test
	public void matarPassaUmaAlma() {
		rodar("join Ana", "join Bia");
		// kill makes Ana the killer and fires a death event for Bia. The killer gains one soul,
		// and Bia, already at 0, stays at 0.
		String saida = rodar("Ana kill Bia");
		assertTrue(saida.contains("Bia: §cVocê foi morto por Ana") && saida.contains("Ana: §aVocê matou Bia"));
		assertEquals(1, almas("Ana"));
		assertEquals(0, almas("Bia"));
		// Ana, now at 1, loses her soul to Bia, so 1 and 0 become 0 and 1.
		rodar("Bia kill Ana");
		assertEquals(0, almas("Ana"));
		assertEquals(1, almas("Bia"));
	}

	@Test
	public void mercadorNaoApanhaNemBate() throws Exception {
		rodar("join Ana op", "Ana /souls npc SKELETON");
		// Servidor prints "evento cancelado" for a cancelled Cancellable event. All three cases,
		// the player hitting the merchant, the merchant hitting a player and fire damage, must be
		// cancelled.
		assertEquals("evento cancelado\n", rodar("Ana hit"));
		assertEquals("evento cancelado\n", rodar("npc hit Ana"));
		assertEquals("evento cancelado\n", rodar("npc burn"));
		// After the merchant name in config changes and the config is reloaded, the existing
		// entity must no longer be protected. None of the three events is cancelled, so nothing is
		// printed.
		config("Mercador de Almas", "Outro");
		rodar("Ana /souls reload");
		assertEquals("", rodar("Ana hit", "npc hit Ana", "npc burn"));
	}

	@Test
	public void compraPeloMercador() {
		criarEspada();
		// Bia receives 15 souls to spend on the 10-soul Espada, and "rightclick" later targets
		// this last spawned NPC.
		rodar("join Bia", "Ana /souls admin add Bia 15", "Ana /souls npc WITHER_SKELETON");
		String menu = rodar("Bia rightclick", "Bia look");
		// Slot 12 of the merchant menu leads to the market, and slot 14 is Bia's head showing her
		// balance.
		assertTrue(menu.contains("abriu \"§8Mercador\"") && menu.contains("12: ENDER_CHEST") && menu.contains("14: SKULL_ITEM:3 x1 \"§eBia\" [§7Almas: §b15]"));
		assertTrue(rodar("Bia click 12", "Bia look").contains("0: DIAMOND_SWORD:0 x1 \"§bEspada\" DAMAGE_ALL:5"));
		// Clicking the item opens a confirmation screen with the confirm button in slot 12.
		assertTrue(rodar("Bia click 0", "Bia look").contains("12: WOOL:13 x1 \"§aConfirmar\" [§7Comprar §bEspada §7por §b10 almas§7.]"));
		assertTrue(rodar("Bia click 14").contains("abriu \"§8Mercado de Almas\""));
		// Slot 14 has already reopened the market; clicking slot 0 and then confirming in slot 12
		// buys the sword, and 15 - 10 leaves 5.
		assertTrue(rodar("Bia click 0", "Bia click 12").contains("Bia: §aVocê comprou §bEspada §apor §b10 almas§a. Saldo: §b5 almas"));
		assertTrue(rodar("Bia look").contains("itens de Bia:\n  0: DIAMOND_SWORD:0 x1 \"§bEspada\" DAMAGE_ALL:5\n"));
		// With 5 souls left, a second purchase of the 10-soul item must fail and leave the balance
		// at 5.
		assertTrue(rodar("Bia /souls shop", "Bia click 0", "Bia click 12").contains("Bia: §cVocê precisa de §b10 almas"));
		assertEquals(5, almas("Bia"));
	}

	@Test
	public void mercadoTemPaginasDe45() {
		rodar("join Ana op", "Ana hold DIAMOND 1");
		// 46 items need two pages of 45. Page one fills slots 0 to 44 with a next arrow in 53, and
		// page two holds only Item46 in slot 0 with a back arrow in 45.
		for (int i = 1; i <= 46; i++) {
			rodar("Ana /souls criar Item" + i + " " + i);
		}
		String pagina = rodar("Ana /souls loja", "Ana look");
		assertTrue(pagina.contains("44: DIAMOND") && pagina.contains("53: ARROW:0 x1 \"§aPróxima página\"") && !pagina.contains("45: "));
		pagina = rodar("Ana click 53", "Ana look");
		assertTrue(pagina.contains("0: DIAMOND") && !pagina.contains("1: DIAMOND") && pagina.contains("45: ARROW:0 x1 \"§aPágina anterior\"") && !pagina.contains("53: "));
		assertTrue(rodar("Ana click 45", "Ana look").contains("53: ARROW"));
	}

	@Test
	public void almasEItensVoltamDepoisDeReiniciar() throws Exception {
		// A save period of 1 instead of 300 lets the periodic save reach the table while the loop
		// below polls.
		config("Salvar: 300", "Salvar: 1");
		reiniciar();
		criarEspada();
		rodar("join Bia", "Ana /souls admin add Bia 4");
		String salvo = "";
		// Polls up to 50 times at 100 ms, about 5 seconds, until Bia's row shows 4. Ana's row,
		// created on join with 0, must be there too.
		for (int i = 0; i < 50 && !salvo.contains("Bia=4"); i++) {
			Thread.sleep(100);
			salvo = sql("SELECT nick, souls FROM Souls ORDER BY nick");
		}
		assertEquals("Ana=0 Bia=4 ", salvo);
		// Adds an item by hand, with lore but no name, to check that hand-written entries are
		// loaded on restart.
		FileConfiguration itens = YamlConfiguration.loadConfiguration(arquivo("itens.yml"));
		itens.set("Itens.Maca.Data", "GOLDEN_APPLE:0:2");
		itens.set("Itens.Maca.Lore", java.util.Arrays.asList("&7Doce"));
		itens.set("Itens.Maca.Valor", 3);
		itens.save(arquivo("itens.yml"));
		reiniciar();
		assertEquals(4, almas("Bia"));
		String mercado = rodar("join Bia", "Bia /souls loja", "Bia look");
		// A market entry shows the item's own lore, then a " " line, then the price line; Espada
		// has no lore, so its list starts with the " " entry.
		assertTrue(mercado.contains("0: DIAMOND_SWORD:0 x1 \"§bEspada\" [ , §7Valor: §b10 almas] DAMAGE_ALL:5"));
		// The & in the hand-written lore must come out as §, and the amount 2 from Data must be
		// kept.
		assertTrue(mercado.contains("1: GOLDEN_APPLE:0 x2 \"§r§fGolden Apple\" [§7Doce,  , §7Valor: §b3 almas]"));
	}
}
