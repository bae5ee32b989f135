/*
 * Builds one record of the table found by the header's entryOffset and entrySize, reading four
 * fields at fixed offsets within it.
 */
package elf.parser;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class Elf32SectionHeader extends Elf.ElfSectionEntry {
	
	public Elf32SectionHeader(ElfReader reader, Elf.ElfFileHeader header, long id) throws IOException {
		ByteBuffer buf = ByteBuffer.allocate(4);
		buf.order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
		
		// Example: entryOffset 0x34, entrySize 0x20 and id 2 give 0x74, so size is read from 0x88.
		long pos = header.entryOffset + id * header.entrySize;
		
		name = reader.readWord(buf, pos);
		type = reader.readWord(buf, pos + 0x4);
		flags = reader.readWord(buf, pos + 0x8);
		
		// Bytes 0xc to 0x13 of the record are not read.
		size = reader.readWord(buf, pos + 0x14);
	}
	
}
