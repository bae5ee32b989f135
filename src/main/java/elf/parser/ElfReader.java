package elf.parser;

import java.io.Closeable;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;

/**
 * Reads an ELF file: its file header (32 or 64 bit, either byte order), and through the header
 * the values at given offsets.
 */
public class ElfReader implements Closeable {

	private static final int MAGIC = 0x464C457F; // "\177ELF" read little endian
	private static final int CLASS_32 = 1;
	private static final int CLASS_64 = 2;
	private static final int DATA_MSB = 2;

	private final FileChannel channel;

	public ElfReader(File file) throws IOException {
		channel = new FileInputStream(file).getChannel();
	}

	public Elf.ElfFileHeader readHeader() throws IOException {
		ByteBuffer buf = ByteBuffer.allocate(4);
		buf.order(ByteOrder.LITTLE_ENDIAN);
		if (readWord(buf, 0) != MAGIC) {
			throw new IllegalArgumentException("not an ELF file");
		}
		read(buf, 0x4, 2);
		int fileClass = buf.get() & 0xff;
		boolean bigEndian = (buf.get() & 0xff) == DATA_MSB;
		if (fileClass == CLASS_32) {
			return new Elf32Header(bigEndian, this);
		} else if (fileClass == CLASS_64) {
			return new Elf64Header(bigEndian, this);
		}
		throw new IllegalStateException("unknown ELF class " + fileClass);
	}

	int readHalf(ByteBuffer buf, long offset) throws IOException {
		read(buf, offset, 2);
		return buf.getShort() & 0xffff;
	}

	long readWord(ByteBuffer buf, long offset) throws IOException {
		read(buf, offset, 4);
		return buf.getInt() & 0xffffffffL;
	}

	long readLong(ByteBuffer buf, long offset) throws IOException {
		read(buf, offset, 8);
		return buf.getLong();
	}

	private void read(ByteBuffer buf, long offset, int length) throws IOException {
		buf.position(0);
		buf.limit(length);
		int done = 0;
		while (done < length) {
			int n = channel.read(buf, offset + done);
			if (n == -1) {
				throw new EOFException();
			}
			done += n;
		}
		buf.position(0);
	}

	@Override
	public void close() throws IOException {
		channel.close();
	}
}
