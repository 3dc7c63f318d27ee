package garreRa.core.storage;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.security.ArrayTypePermission;
import com.thoughtworks.xstream.security.NoTypePermission;
import com.thoughtworks.xstream.security.NullPermission;
import com.thoughtworks.xstream.security.PrimitiveTypePermission;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Collection;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * Classe para salvar o status de um gerenciadorGarreRa
 * 
 */
public class StorageUtils
{

	/**
	 * Size in bytes of each chunk read from the zip entry.
	 */
	private static final int BUFFER = 2048;

	/**
	 * Used both to encode on save and to decode on open, so the two sides must stay the same.
	 */
	public static final String DEFAULT_COD = "UTF-8";

	/**
	 * Salva o status dos gerenciadores em um arquivo zip contendo o XML
	 * 
	 * @param gerInt
	 * @param gerExt
	 * @param arquivo
	 * @throws IOException
	 */
	public static void salvarProg(StatusGerenciadorInterno gerInt,
			StatusGerenciadorExterno gerExt,
			File arquivo) throws IOException
	{

		// Objeto para converter o objeto para XML
		XStream xstream = new XStream();

		// string em xml
		String src = xstream.toXML(new StatusGarreRa(gerInt, gerExt));

		// Converter para bytes
		byte[] data = src.getBytes(DEFAULT_COD);

		// Without append mode an existing file is truncated and overwritten.
		FileOutputStream out = new FileOutputStream(arquivo);

		// ZipOutputStream
		ZipOutputStream zos = new ZipOutputStream(out);

		// With DEFLATED, size and CRC need not be set on the entry before writing.
		zos.setMethod(ZipEntry.DEFLATED);

		// The archive holds a single entry. abrirProg reads only the first entry, whatever its
		// name.
		ZipEntry entrada = new ZipEntry ("prog.xml");

		try
		{
			// adicionando para o arquivo
			zos.putNextEntry(entrada);

			// Escrevendo o arquivo xml
			zos.write(data);
		}
		finally
		{
			// Closing finishes the zip and also closes the file stream, even when writing failed.
			zos.close();
		}

	}

	/**
	 * Abrindo arquivo
	 * 
	 * @param arquivo
	 * @return
	 * @throws IOException
	 */
	public static StatusGarreRa abrirProg(File arquivo) throws IOException
	{

		FileInputStream fin = new FileInputStream(arquivo);

		ZipInputStream zin = new ZipInputStream(
				new BufferedInputStream(fin));

		// Entradas para o .prog
		ZipEntry entrada = null;

		// Byte que arquivaram todo o texto
		ByteArrayOutputStream out = new ByteArrayOutputStream();

		try
		{
			// Only the first entry is read. Any later entries are ignored.
			entrada = zin.getNextEntry();

			// With no entry, out stays empty and fromXML receives an empty string.
			if (entrada != null)
			{
				// byte para leitura
				byte[] dados = new byte[BUFFER];

				// Quantidade de bytes lidos
				int cont;

				// Ler e armazenar o texto
				while ((cont = zin.read(dados, 0, BUFFER)) != -1)
				{
					out.write(dados, 0, cont);
				}
			}
		}
		finally
		{
			// Closes the file also when reading the entry failed.
			zin.close();
		}

		// Objeto para converter o XML em objeto
		XStream xml = new XStream();
		// Permissions must be set before fromXML. Saving needs none of this.
		configurarTiposPermitidos(xml);

		// texto do arquivo xml

		String src = new String(out.toByteArray(), DEFAULT_COD);

		// Usar a api para obter o objeto a partir do xml

		return (StatusGarreRa) xml.fromXML(src);
	}

	/**
	 * Restringe os tipos que podem ser criados a partir do XML aos tipos
	 * que compõem o status salvo do programa
	 * 
	 * @param xml
	 */
	private static void configurarTiposPermitidos(XStream xml)
	{
		// NONE discards every permission added before it, so it must stay first.
		xml.addPermission(NoTypePermission.NONE);
		xml.addPermission(NullPermission.NULL);
		xml.addPermission(PrimitiveTypePermission.PRIMITIVES);
		xml.addPermission(ArrayTypePermission.ARRAYS);
		xml.allowTypeHierarchy(Collection.class);
		xml.allowTypeHierarchy(Map.class);
		xml.allowTypes(new Class[] { String.class, BigInteger.class,
				BigDecimal.class });
		// The double star also matches every subpackage of these two packages.
		xml.allowTypesByWildcard(new String[] { "garreRa.**",
				"net.sourceforge.czt.**" });
	}
}
