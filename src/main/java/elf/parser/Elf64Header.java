/*
 * Reads the 64-bit ELF file header. It has the same fields as the 32-bit form, but the two table
 * offsets are read with readLong, and the fields after them sit 0xc bytes later. The getters build
 * the 64-bit record classes from the stored reader, each of which reads fresh from that reader.
 */
package elf.parser;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class Elf64Header extends Elf.ElfFileHeader {
	
	private final ElfReader er;
	
	public Elf64Header(boolean bigEndian, ElfReader reader) throws IOException {
		this.bigEndian = bigEndian;
		this.er = reader;
		
		// Eight bytes leave room for the wider readLong fields, and this buffer's byte order is
		// shared by every read.
		ByteBuffer buf = ByteBuffer.allocate(8);
		buf.order(bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
		
		// fixed field offsets of the 64-bit file header
		type = reader.readHalf(buf, 0x10);
		entryOffset = reader.readLong(buf, 0x20);
		infoOffset = reader.readLong(buf, 0x28);
		entrySize = reader.readHalf(buf, 0x36);
		entryCount = reader.readHalf(buf, 0x38);
		infoSize = reader.readHalf(buf, 0x3a);
		infoCount = reader.readHalf(buf, 0x3c);
		stringIndex = reader.readHalf(buf, 0x3e);
	}
	
	@Override
	public Elf.ElfSectionInfoEntry getSectionInfo(int id) throws IOException {
		return new Elf64SectionInfo(er, this, id);
	}
	
	@Override
	public Elf.ElfSectionEntry getSectionHeader(long id) throws IOException {
		return new Elf64SectionHeader(er, this, id);
	}
	
	@Override
	public Elf.ElfPair getPair(long offset, int id) throws IOException {
		return new Elf64Pair(er, this, offset, id);
	}
	
}
