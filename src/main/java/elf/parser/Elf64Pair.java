/*
 * Reads one two-value record of a 64-bit table, where records start at the given offset and sit 16
 * bytes apart.
 */
package elf.parser;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class Elf64Pair extends Elf.ElfPair {
	
	public Elf64Pair(ElfReader reader, Elf.ElfFileHeader header, long offset, int id) throws IOException {
		ByteBuffer buf = ByteBuffer.allocate(8);
		buf.order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
		
		// For example, offset 0x200 and id 2 give 0x220, so second is read from 0x228.
		long pos = offset + id*16;
		
		first = reader.readLong(buf, pos);
		second = reader.readLong(buf, pos + 0x8);
	}
	
}
