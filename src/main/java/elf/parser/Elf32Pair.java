/*
 * Reads one two-value record of a 32-bit table, where records start at the given offset and sit 8
 * bytes apart.
 */
package elf.parser;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class Elf32Pair extends Elf.ElfPair {
	
	public Elf32Pair(ElfReader reader, Elf.ElfFileHeader header, long offset, int id) throws IOException {
		ByteBuffer buf = ByteBuffer.allocate(4);
		buf.order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
		
		// For example, offset 0x100 and id 3 give 0x118, so second is read from 0x11c.
		long pos = offset + id*8;
		
		first = reader.readWord(buf, pos);
		second = reader.readWord(buf, pos + 0x4);
	}
	
}
